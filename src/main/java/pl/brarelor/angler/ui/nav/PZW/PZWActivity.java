/*
 * PZW menu screen with two buttons. One starts WojewodztwaActivity and the other
 * RegulaminyActivity; the up arrow acts as back.
 */
package pl.brarelor.angler.ui.nav.PZW;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import pl.brarelor.angler.R;
import pl.brarelor.angler.ui.nav.PZW.Regulaminy.RegulaminyActivity;
import pl.brarelor.angler.ui.nav.PZW.wojewodztwa.WojewodztwaActivity;

/**
 * PZW hub: one button opens the provinces (and from them the districts and clubs), the other the
 * regulations.
 */
public class PZWActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pzw);
        setTitle(R.string.pzw_tytul);
        // The up arrow is enabled here and handled in onSupportNavigateUp below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Opens the provinces list.
        findViewById(R.id.pzw_wojewodztwa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PZWActivity.this, WojewodztwaActivity.class));
            }
        });
        // Opens the regulations list.
        findViewById(R.id.pzw_regulaminy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PZWActivity.this, RegulaminyActivity.class));
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up press as handled after back navigation.
        onBackPressed();
        return true;
    }
}
