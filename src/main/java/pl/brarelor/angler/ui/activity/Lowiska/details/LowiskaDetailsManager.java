/*
 * Fetches one fishery with a getFishery form request and hands the response's item list to the
 * attached LowiskaDetailsActivity. The activity attaches in onStart and detaches in onStop; the
 * callback checks for that reference, so results that arrive while no activity is attached are
 * discarded. load can be called before onAttach, because delivery is only checked when the
 * response arrives.
 */
package pl.brarelor.angler.ui.activity.Lowiska.details;

import android.support.annotation.NonNull;

import com.squareup.otto.Bus;

import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.pojo.response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one fishery for LowiskaDetailsActivity and hands it to the activity attached between
 * onAttach and onStop.
 */
public class LowiskaDetailsManager {
    /**
     * Null whenever no activity is attached, which is the case from construction until onAttach
     * and again after onStop.
     */
    LowiskaDetailsActivity lowiskaDetailsActivity;
    API api;

    /**
     * Holds the most recent request; another load replaces it.
     */
    private Call<response> call;

    @Inject
    public LowiskaDetailsManager(API api, Bus bus, UserStorage userStorage) {
        this.api = api;
    }

    public void onAttach(LowiskaDetailsActivity lowiskaDetailsActivity) {
        this.lowiskaDetailsActivity = lowiskaDetailsActivity;
    }

    public void onStop() {
        lowiskaDetailsActivity = null;
    }

    public void load(String id) {
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getFishery")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[id]", id)
                .build();

        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                // Unsuccessful HTTP responses and transport failures both leave the screen as it
                // is.
                if (response.isSuccessful()) {
                    if (lowiskaDetailsActivity != null) {
                        // requireNonNull throws NullPointerException if a successful response has
                        // no body.
                        lowiskaDetailsActivity.show(Objects.requireNonNull(response.body()).item);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
            }
        });
    }
}
