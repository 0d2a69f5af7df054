package pl.brarelor.angler.ui.activity.dziennik.Atlas;

import com.squareup.otto.Bus;

import javax.inject.Inject;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

/**
 * Manager of AtlasDziennikActivity, which only AppComponent names; it holds what its factory
 * passes.
 */
public class AtlasDziennikManager {
    API api;
    Bus bus;
    UserStorage userStorage;

    @Inject
    public AtlasDziennikManager(API api, Bus bus, UserStorage userStorage) {
        this.api = api;
        this.bus = bus;
        this.userStorage = userStorage;
    }
}
