/*
 * Fetches fisheries near the user for Lowiska1Activity. loadLowiska builds a multipart form from
 * the position stored in UserStorage and enqueues it through API.loadlowiska. The reply's items go
 * to whichever activity is attached at that moment. The activity calls onAttach before each load
 * and onStop when it stops, and a reply with no activity attached is discarded.
 */
package pl.brarelor.angler.ui.activity.dziennik.utils.lowiska;

import android.support.annotation.NonNull;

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

/**
 * Loads the fisheries for the trip's fishery picker (Lowiska1Activity): getFisheries around the
 * user's stored position.
 */
public class LowiskaListaManager {
    API api;
    UserStorage userStorage;
    /**
     * The receiver of results; set by onAttach and cleared by onStop. The callback reads it when
     * the reply arrives, not when the request is made.
     */
    Lowiska1Activity lowiska1Activity;
    /**
     * Holds the latest enqueued call; each loadLowiska overwrites it.
     */
    private Call<LowiskaResponse> call;

    @Inject
    public LowiskaListaManager(API api, Bus bus, UserStorage userStorage) {
        this.api = api;
        this.userStorage = userStorage;
    }

    /**
     * Must precede loadLowiska for that load's result to reach the screen.
     */
    public void onAttach(Lowiska1Activity lowiska1Activity) {
        this.lowiska1Activity = lowiska1Activity;
    }

    public void onStop() {
        this.lowiska1Activity = null;
    }

    public void loadLowiska() {
        // The form asks for at most 100 fisheries around the stored position. A stored latitude of
        // 51.25 is sent as params[loc_lat] = "51.25".
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getFisheries")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[limit]", "100")
                .addFormDataPart("params[loc_lat]", String.valueOf(userStorage.getLatitude()))
                .addFormDataPart("params[loc_lon]", String.valueOf(userStorage.getLongitude()))
                .build();
        call = api.loadlowiska(body);
        call.enqueue(new Callback<LowiskaResponse>() {
            @Override
            public void onResponse(@NonNull Call<LowiskaResponse> call, @NonNull Response<LowiskaResponse> response) {
                // An unsuccessful HTTP status, or no attached activity, leaves the list unchanged.
                if (response.isSuccessful() && lowiska1Activity != null) {
                    lowiska1Activity.showLowiska(Objects.requireNonNull(response.body()).items);
                }
            }

            @Override
            public void onFailure(@NonNull Call<LowiskaResponse> call, @NonNull Throwable t) {
            }
        });
    }
}
