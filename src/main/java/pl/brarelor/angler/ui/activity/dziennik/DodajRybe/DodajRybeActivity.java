package pl.brarelor.angler.ui.activity.dziennik.DodajRybe;

import android.support.v7.app.AppCompatActivity;

/**
 * Only AppComponent names this screen (its injector sets nothing); nothing starts it.
 */
public class DodajRybeActivity extends AppCompatActivity {
}
