package pl.brarelor.angler.ui.activity.dziennik.Atlas;

import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import pl.brarelor.angler.UserStorage;

/**
 * Only AppComponent names this screen; nothing starts it. It holds what its injector sets.
 */
public class AtlasDziennikActivity extends AppCompatActivity {
    @Inject
    AtlasDziennikManager atlasDziennikManager;
    @Inject
    UserStorage userStorage;
}
