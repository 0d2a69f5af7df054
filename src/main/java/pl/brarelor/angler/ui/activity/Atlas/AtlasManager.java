package pl.brarelor.angler.ui.activity.Atlas;

import android.support.annotation.NonNull;

import com.squareup.otto.Bus;

import java.util.Objects;

import javax.inject.Inject;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.pojo.response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the fish list and passes it to whichever activity is attached.
 */
public class AtlasManager {
    API api;
    Bus bus;
    UserStorage userStorage;
    private Call<response> call;
    AtlasActivity atlasActivity;
    /** Set when a reply came while no screen was attached; the next onAttach loads the atlas again. */
    private boolean missed;

    @Inject
    public AtlasManager(final API api, final Bus bus, final UserStorage userStorage) {
        this.api = api;
        this.bus = bus;
        this.userStorage = userStorage;
        // Registered once here and unregistered in onStop().
        bus.register(this);
    }


    public void onAttach(AtlasActivity atlasActivity) {
        this.atlasActivity = atlasActivity;
        if (missed) {
            loadAtlas();
        }
    }

    public void onStop() {
        this.atlasActivity = null;
        bus.unregister(this);
    }

    public void loadAtlas() {
        String format = "json";
        String token = "YOUR_API_TOKEN";
        String operation = "getFishes";
        String filter = "[]";
        missed = false;
        // The fields are filled in a different order from the method's parameters.
        call = api.getResponse(format, operation, token, filter);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                // The manager is shared, so a reply to a screen that was left before it came is
                // ignored once a newer load has started; show would append its rows a second time.
                if (call != AtlasManager.this.call) return;

                // A response after onStop() finds atlasActivity null and is dropped; the next
                // onAttach loads the atlas again.
                if (response.isSuccessful() && atlasActivity != null) {
                    // A successful response with an empty body throws NullPointerException here.
                    atlasActivity.show(Objects.requireNonNull(response.body()).items);
                } else if (atlasActivity != null) {
                    atlasActivity.error();
                } else {
                    missed = true;
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                if (call != AtlasManager.this.call) return;
                if (atlasActivity != null) atlasActivity.error();
                else missed = true;
            }
        });
    }
}
