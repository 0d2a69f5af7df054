/*
 * Fetches the item list from the API with Retrofit and hands the result to the attached
 * WezlyActivity. The activity attaches in onStart and calls loadWezly to start the request. When
 * the activity is destroyed it calls onStop, which detaches it, cancels a running request and
 * unregisters from the event bus joined in the constructor. A successful response calls show(),
 * while an unsuccessful HTTP status or a failure that is not a cancellation calls error(). When no
 * activity is attached, results are dropped.
 */
package pl.brarelor.angler.ui.activity.Wezly;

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

public class WezlyManager {

    API api;
    Bus bus;
    UserStorage userStorage;
    /**
     * Null when detached; both callbacks check it before calling the screen.
     */
    WezlyActivity wezlyActivity;

    @Inject
    public WezlyManager(API api, Bus bus, UserStorage userStorage) {
        this.api = api;
        this.bus = bus;
        this.userStorage = userStorage;

        bus.register(this);
    }
    public void onAttach(WezlyActivity wezlyActivity) {
        this.wezlyActivity = wezlyActivity;
    }

    public void onStop() {
        this.wezlyActivity = null;
        if (call != null) call.cancel();

        bus.unregister(this);
    }


    /**
     * Holds only the latest request, so onStop cancels just that one.
     */
    private Call<response> call;
    public void loadWezly()
    {
        call = api.getResponse("json","getKnots","YOUR_API_KEY","[]");
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call,
                                   @NonNull Response<response> response) {
                if (response.isSuccessful())
                {
                    if (wezlyActivity != null) {
                        // requireNonNull throws if a successful response has no body, instead of
                        // passing null on.
                        wezlyActivity.show(Objects.requireNonNull(response.body()).items);
                    }
                }
                else if (wezlyActivity != null) {
                    wezlyActivity.error();
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                // A call cancelled by onStop() fails too; its screen is gone.
                if (!call.isCanceled() && wezlyActivity != null) {
                    wezlyActivity.error();
                }
            }
        });
    }
}
