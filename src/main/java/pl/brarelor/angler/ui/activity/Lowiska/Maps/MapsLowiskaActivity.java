/*
 * Shows fisheries on a map in one of two modes, chosen by the launching intent's "data" extra. In
 * single mode, one marker comes from the "name", "lat" and "lon" extras and the camera zooms to
 * 12. Otherwise the camera centres on UserStorage's position at zoom 6, and loadAll pulls the list
 * from the server, starting each next page's request from the previous page's response. Each of
 * those markers is tagged with its fishery id, and the click listener passes that id to
 * LowiskaDetailsActivity.
 */
package pl.brarelor.angler.ui.activity.Lowiska.Maps;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import mapstub.MapView;
import okhttp3.MultipartBody;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.api.pojo.response;
import pl.brarelor.angler.ui.activity.Lowiska.details.LowiskaDetailsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Map of fisheries. Extra "data" "single" shows one named point ("name", "lat", "lon"); otherwise
 * every fishery from the server is put on the map around the stored position, and a marker's tap
 * opens that fishery's details.
 */
public class MapsLowiskaActivity extends AppCompatActivity {
    /**
     * Sent as params[limit]; a page of exactly this size triggers the next request at offset +
     * PAGE. For example, 250 fisheries take three requests (offsets 0, 100 and 200), and the last
     * one returns 50 items and stops.
     */
    private static final int PAGE = 100;

    @Inject
    UserStorage userStorage;
    @Inject
    API api;

    MapView map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_lowiska);
        // Must run before the else branch, which reads userStorage at once and calls api through
        // loadAll.
        App.component.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        map = findViewById(R.id.map);

        Intent intent = getIntent();
        // Calling equals on the literal means a missing "data" extra (null) falls into the
        // all-fisheries branch.
        if ("single".equals(intent.getStringExtra("data"))) {
            String name = intent.getStringExtra("name");
            // A missing coordinate reads as 0.
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            setTitle(name);
            // The null tag is harmless because the click listener that reads tags is only set in
            // the other branch.
            map.addMarker(lat, lon, name, null);
            map.moveCamera(lat, lon, 12);
        } else {
            setTitle(R.string.home_mapa_wszystkich);
            map.moveCamera(userStorage.getLatitude(), userStorage.getLongitude(), 6);
            map.setOnMarkerClickListener(marker -> {
                Intent details = new Intent(this, LowiskaDetailsActivity.class);
                // The tag is the fishery id stored by addMarker in loadAll.
                details.putExtra("id", (String) marker.getTag());
                startActivity(details);
            });
            loadAll(0);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Asks for the fisheries page by page until a page comes back short.
     */
    private void loadAll(final int offset) {
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getFisheries")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[limit]", String.valueOf(PAGE))
                .addFormDataPart("params[offset]", String.valueOf(offset))
                .build();

        api.request(requestBody).enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                if (response.isSuccessful() && response.body() != null) {
                    for (items lowisko : response.body().items) {
                        map.addMarker(lowisko.lat, lowisko.lon, lowisko.name, lowisko.id);
                    }
                    // A short page ends the chain; a total that is an exact multiple of 100 costs
                    // one extra request that returns an empty page. An unsuccessful response also
                    // ends the chain, and the markers already added stay.
                    if (response.body().items.size() == PAGE) loadAll(offset + PAGE);
                }
            }

            // A failed page ends paging quietly, and earlier pages' markers stay on the map.
            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
            }
        });
    }
}
