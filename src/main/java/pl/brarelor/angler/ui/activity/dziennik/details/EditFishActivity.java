package pl.brarelor.angler.ui.activity.dziennik.details;

import android.support.v7.app.AppCompatActivity;

/**
 * Only AppComponent names this screen (its injector sets nothing); nothing starts it.
 */
public class EditFishActivity extends AppCompatActivity {
}
