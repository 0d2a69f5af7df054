/*
 * Fetches the shop list from the API and hands the items to whichever activity is attached. The
 * constructor stores its dependencies and registers on the Otto bus. onAttach and onStop set and
 * clear the activity reference. load enqueues an asynchronous Retrofit call whose success callback
 * calls show only while an activity is attached. Failed calls and non-2xx responses change nothing
 * on screen.
 */
package pl.brarelor.angler.ui.nav.Dragon.GdzieKupic;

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

public class GdzieKupicManager {

    Bus bus;
    API api;
    UserStorage userStorage;
    GdzieKupicActivity gdziekupic;
    /**
     * Holds the most recent request; each load call overwrites it with a new one.
     */
    private Call<response> call;

    @Inject
    public GdzieKupicManager(API api,
                             Bus bus,
                             UserStorage userStorage) {

        this.api = api;
        this.bus = bus;
        this.userStorage = userStorage;

        bus.register(this);
    }

    public void onAttach(GdzieKupicActivity gdziekupic) {
        this.gdziekupic = gdziekupic;
    }

    public void onStop() {
        // Clearing the reference makes a callback that arrives later skip show instead of touching
        // a stopped activity.
        this.gdziekupic = null;
        bus.unregister(this);
    }

    public void load() {

        call = api.getResponse("json", "getShops", "YOUR_API_KEY", "[]");
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                // isSuccessful is true only for HTTP 2xx. On success, requireNonNull throws
                // NullPointerException if the body is null.
                if (response.isSuccessful()) {
                    if (gdziekupic != null)
                        gdziekupic.show(Objects.requireNonNull(response.body()).items);
                }
            }

            // Network errors are ignored, so the progress dialog stays up until the user cancels
            // it.
            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
            }
        });
    }
}
