package pl.brarelor.angler.ui.activity.dziennik.Atlas;

import com.squareup.otto.Bus;

import javax.inject.Inject;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

/**
 * Manager of AtlasDziennikActivity, which only AppComponent names; only its factory builds it.
 */
public class AtlasDziennikManager {
    @Inject
    public AtlasDziennikManager(API api, Bus bus, UserStorage userStorage) {
    }
}
