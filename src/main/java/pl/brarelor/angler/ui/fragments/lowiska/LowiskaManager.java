/*
 * Sends the fisheries request for a position and hands the returned items to the attached
 * LowiskaFragment. loadLowiska posts a multipart form through Retrofit asynchronously. The form
 * has a fixed function and format, a limit of 10, a radius from UserStorage, and the coordinates
 * as strings. The callback reads lowiskaFragment when the response arrives, so a response after
 * onStop is dropped. The manager registers on the Otto bus when it is constructed and unregisters
 * in onStop.
 */
package pl.brarelor.angler.ui.fragments.lowiska;

import android.support.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.squareup.otto.Bus;

import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.pojo.article.LowiskaResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LowiskaManager {

    API api;
    Bus bus;
    UserStorage userStorage;
    LowiskaFragment lowiskaFragment;
    /**
     * Overwritten by each loadLowiska, and earlier calls are not cancelled, so they still deliver
     * their responses.
     */
    private Call<LowiskaResponse> call;

    @Inject
    public LowiskaManager(API api, Bus bus, UserStorage userStorage) {
        this.api = api;
        this.bus = bus;
        this.userStorage = userStorage;
        bus.register(this);
    }

    public void onAttach(LowiskaFragment lowiskaFragment) {
        this.lowiskaFragment = lowiskaFragment;
    }

    public void onStop() {
        this.lowiskaFragment = null;
        bus.unregister(this);
    }


    public void loadLowiska(double lat, double lon) {
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getFisheries")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[limit]", "10")
                .addFormDataPart("params[radius]", userStorage.getRadius())
                .addFormDataPart("params[loc_lat]", String.valueOf(lat))
                .addFormDataPart("params[loc_lon]", String.valueOf(lon))
                .build();

        call = api.loadlowiska(body);
        // Retrofit runs the request off the main thread and on Android delivers callbacks on the
        // main thread, so showLowiska can update views.
        call.enqueue(new Callback<LowiskaResponse>() {
            @Override
            public void onResponse(@NonNull Call<LowiskaResponse> call, @NonNull Response<LowiskaResponse> response) {
                // Non-2xx responses are ignored. A 2xx response with no body makes requireNonNull
                // throw NullPointerException.
                if (response.isSuccessful()) {
                    new GsonBuilder().create();
                    if (lowiskaFragment != null) {
                        lowiskaFragment.showLowiska(Objects.requireNonNull(response.body()).items);
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<LowiskaResponse> call, @NonNull Throwable t) {
            }
        });
    }

}
