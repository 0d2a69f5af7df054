/*
 * Shows the activity_kalendarz layout as a screen; super.onCreate runs before setContentView, as
 * the platform requires.
 */
package pl.brarelor.angler.ui.activity.Kalendarz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import pl.brarelor.angler.R;

public class KalendarzActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kalendarz);
    }
}
