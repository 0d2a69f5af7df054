/*
 * Requests the getFishes operation from the API with Retrofit and hands the result to the attached
 * AtlasActivity. The activity attaches in onStart and calls onStop from onDestroy. onStop detaches
 * the activity, cancels the request still held in call, and unregisters from the bus registered in
 * the constructor. Both callbacks check atlasActivity for null, so a result that arrives while no
 * activity is attached is dropped.
 */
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

public class AtlasManager {
    API api;
    Bus bus;
    UserStorage userStorage;
    private Call<response> call;
    AtlasActivity atlasActivity;

    @Inject
    public AtlasManager(final API api, final Bus bus, final UserStorage userStorage) {
        this.api = api;
        this.bus = bus;
        this.userStorage = userStorage;
        bus.register(this);
    }


    public void onAttach(AtlasActivity atlasActivity) {
        this.atlasActivity = atlasActivity;
    }

    public void onStop() {
        this.atlasActivity = null;
        if (call != null) call.cancel();
        bus.unregister(this);
    }

    public void loadAtlas() {
        String format = "json";
        String token = "YOUR_API_TOKEN";
        String operation = "getFishes";
        String filter = "[]";
        // The call is kept so onStop can cancel it; a second loadAtlas replaces it, so only the
        // newest call can be cancelled.
        call = api.getResponse(format, operation, token, filter);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {

                if (response.isSuccessful() && atlasActivity != null) {
                    // requireNonNull throws if a successful response has no body.
                    atlasActivity.show(Objects.requireNonNull(response.body()).items);
                } else if (atlasActivity != null) {
                    atlasActivity.error();
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                // A call cancelled by onStop() fails too; its screen is gone.
                if (!call.isCanceled() && atlasActivity != null) atlasActivity.error();
            }
        });
    }
}
