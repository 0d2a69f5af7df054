package pl.brarelor.angler.ui.activity.dziennik.Maps;

import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

/**
 * Only AppComponent names this screen; nothing starts it. It holds what its injector sets.
 */
public class MapsDziennikActivity extends AppCompatActivity {
    @Inject
    UserStorage userStorage;
    @Inject
    API api;
}
