/*
 * Displays one fishery that LowiskaDetailsManager fetches. onCreate injects the manager, finds the
 * views and starts the load with the "id" extra. The manager calls show only while this activity
 * is attached (from onStart to onStop), so a response that arrives outside that window is dropped.
 * show fills the views from the first item and enables the map button, which opens
 * MapsLowiskaActivity in single mode for this fishery.
 */
package pl.brarelor.angler.ui.activity.Lowiska.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import javax.inject.Inject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.item;
import pl.brarelor.angler.ui.activity.Lowiska.Maps.MapsLowiskaActivity;

/**
 * One fishery (extra "id"): its name, picture, description and position, and a button that shows
 * it on the map.
 */
public class LowiskaDetailsActivity extends AppCompatActivity {
    @Inject
    LowiskaDetailsManager lowiskaDetailsManager;

    TextView name;
    ImageView image;
    TextView description;
    TextView position;
    Button mapa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lowiska_details);
        App.component.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        name = findViewById(R.id.lowisko_name);
        image = findViewById(R.id.lowisko_image);
        description = findViewById(R.id.lowisko_description);
        position = findViewById(R.id.lowisko_position);
        mapa = findViewById(R.id.lowisko_mapa);

        String id = getIntent().getStringExtra("id");
        // Without an id no request is made, and the views keep their layout contents.
        if (id != null) lowiskaDetailsManager.load(id);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching here rather than in onCreate means a result that lands before onStart, or
        // after onStop, never reaches show.
        lowiskaDetailsManager.onAttach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lowiskaDetailsManager.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Shows the first item; an empty answer leaves the screen empty.
     */
    public void show(List<item> items) {
        // Only the first item is used; any further items are ignored.
        if (items.isEmpty()) return;
        final item lowisko = items.get(0);

        setTitle(lowisko.name);
        name.setText(lowisko.name);
        description.setText(lowisko.description);
        // Both coordinates are turned to text with String.valueOf and fill the resource string's
        // two format arguments.
        position.setText(getString(R.string.lowiska_polozenie, String.valueOf(lowisko.lat), String.valueOf(lowisko.lon)));
        // The place drawable shows until the picture loads, and stays if loading fails.
        Glide.with(this).load(lowisko.image).placeholder(R.drawable.place).into(image);

        // Shown only once there is a fishery whose coordinates the button can pass on.
        mapa.setVisibility(View.VISIBLE);
        mapa.setOnClickListener(v -> {
            Intent intent = new Intent(this, MapsLowiskaActivity.class);
            // "single" makes MapsLowiskaActivity put one marker from the "name", "lat" and "lon"
            // extras.
            intent.putExtra("data", "single");
            intent.putExtra("id", lowisko.id);
            intent.putExtra("name", lowisko.name);
            intent.putExtra("lat", lowisko.lat);
            intent.putExtra("lon", lowisko.lon);
            intent.putExtra("type", "lowisko");
            startActivity(intent);
        });
    }
}
