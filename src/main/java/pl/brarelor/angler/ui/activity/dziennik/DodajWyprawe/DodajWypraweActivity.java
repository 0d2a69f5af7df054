/*
 * A form that gathers a trip and hands it to DodajWypraweManager. The chosen fishery lives in
 * UserStorage, so onResume reads it again each time the screen comes back from the picker. Each
 * date is kept as yyyy-MM-dd text on its button, and pickDate parses that text and writes it back.
 * save shows a progress dialog and sends the form. The manager answers with success (dismiss the
 * dialog, show a toast, finish) or error (dismiss the dialog, show a toast), but only between
 * onStart and onStop.
 */
package pl.brarelor.angler.ui.activity.dziennik.DodajWyprawe;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.ui.activity.dziennik.utils.lowiska.Lowiska1Activity;

/**
 * Adds a trip to the fishing log: a fishery (picked in Lowiska1Activity, which keeps it in
 * UserStorage), start and end dates and whether the trip is public. A saved trip closes this
 * screen, and the log list reloads when it shows again.
 */
public class DodajWypraweActivity extends AppCompatActivity {
    @Inject
    UserStorage userStorage;
    @Inject
    DodajWypraweManager dodajWypraweManager;
    @Inject
    API api;

    /**
     * Locale.US keeps the digits ASCII whatever the device locale, so the text parses back in
     * pickDate and reaches the server as a four-digit year, a two-digit month and a two-digit day.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private TextView fishery;
    private Button startDate;
    private Button endDate;
    private CheckBox publicTrip;
    private ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dodaj_wyprawe);
        App.component.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.dziennik_new_trip);

        fishery = findViewById(R.id.dw_fishery);
        startDate = findViewById(R.id.dw_start_date);
        endDate = findViewById(R.id.dw_end_date);
        publicTrip = findViewById(R.id.dw_public);

        // Both dates start as today; nothing checks that the end date is not before the start
        // date.
        String today = DATE_FORMAT.format(Calendar.getInstance().getTime());
        startDate.setText(today);
        endDate.setText(today);

        findViewById(R.id.dw_choose_fishery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DodajWypraweActivity.this, Lowiska1Activity.class));
            }
        });
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(startDate);
            }
        });
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(endDate);
            }
        });
        findViewById(R.id.dw_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        dodajWypraweManager.onAttach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The picker stores the chosen fishery; "0" means none was chosen yet.
        if (userStorage.getFisheryID().equals("0")) {
            // The label is refreshed on every resume, so a choice made in Lowiska1Activity shows
            // up as soon as the user returns.
            fishery.setText(R.string.dziennik_no_fishery);
        } else {
            fishery.setText(userStorage.getFisheryName());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        dodajWypraweManager.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void pickDate(final Button button) {
        Calendar calendar = Calendar.getInstance();
        try {
            // The button text is the only stored date; if it fails to parse, the calendar keeps
            // the current time and the dialog opens on today.
            calendar.setTime(DATE_FORMAT.parse(button.getText().toString()));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // DatePicker's month is zero-based like Calendar's, so it passes straight through;
                // the time of day stays at now, but the format drops it.
                picked.set(year, month, dayOfMonth);
                button.setText(DATE_FORMAT.format(picked.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void save() {
        // The same "0" value blocks saving until a fishery is chosen.
        if (userStorage.getFisheryID().equals("0")) {
            Toast.makeText(this, R.string.dziennik_choose_fishery, Toast.LENGTH_SHORT).show();
            return;
        }
        pd = new ProgressDialog(this);
        pd.setMessage("Ładowanie");
        // Cancelling the dialog does not cancel the request; a later success still finishes the
        // screen.
        pd.setCancelable(true);
        pd.show();
        // The device's ANDROID_ID goes to the server as user[id_device].
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The public box becomes "1" or "0", and the coordinates are the stored fishery's, not the
        // device's.
        dodajWypraweManager.save(userStorage.getFisheryID(), userStorage.getFisheryName(),
                startDate.getText().toString(), endDate.getText().toString(),
                publicTrip.isChecked() ? "1" : "0",
                userStorage.getFisheryLatitude(), userStorage.getFisheryLongitude(), android_id);
    }

    /**
     * Called by the manager only while attached, after the server returns at least one item.
     */
    public void success() {
        // The dialog may already be gone, because it is cancelable.
        if (pd != null && pd.isShowing()) pd.dismiss();
        Toast.makeText(this, R.string.dziennik_trip_saved, Toast.LENGTH_SHORT).show();
        // Closes the form and returns to the previous screen.
        finish();
    }

    public void error() {
        if (pd != null && pd.isShowing()) pd.dismiss();
        // The form stays open with its values, so the user can try saving again.
        Toast.makeText(this, "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
    }
}
