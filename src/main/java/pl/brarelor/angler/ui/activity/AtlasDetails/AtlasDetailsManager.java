package pl.brarelor.angler.ui.activity.AtlasDetails;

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
 * Fetches one atlas entry and hands its items to the attached activity.
 */
public class AtlasDetailsManager {

    API api;
    Bus bus;
    UserStorage userStorage;
    private Call<response> call;

    AtlasDetailsActivity atlasDetailsActivity;
    @Inject
    public AtlasDetailsManager(API api, Bus bus, UserStorage userStorage) {
        this.api = api;
        this.bus = bus;
        this.userStorage = userStorage;
        // Registers on the bus when constructed, and onStop unregisters it.
        bus.register(this);
    }

    public void onAttach(AtlasDetailsActivity atlasDetailsActivity) {
        this.atlasDetailsActivity = atlasDetailsActivity;
    }

    public void onStop() {
        this.atlasDetailsActivity = null;
        if (call != null) call.cancel();
        bus.unregister(this);
    }

    /**
     * Posts a multipart form for function "getFish" with the entry id, version 2, the stored user
     * id and key, and the device id.
     */
    public void loadAtlas(String Android_id,int Id){

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getFish")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[id]", String.valueOf(Id))
                .addFormDataPart("params[version]", "2")
                .addFormDataPart("user[id]", userStorage.getUser_id())
                .addFormDataPart("user[key]", userStorage.getApikey())
                .addFormDataPart("user[id_device]", Android_id)
                .build();


        // Each request replaces the stored call; onStop cancels the latest.
        call = api.request(requestBody);

        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                // Retrofit runs these callbacks on the main thread, so show may touch views. A
                // response after onStop finds no activity and is dropped. A successful response
                // with an empty body throws from requireNonNull, and unsuccessful responses and
                // failures call error.
                if (response.isSuccessful() && atlasDetailsActivity != null) {
                    atlasDetailsActivity.show(Objects.requireNonNull(response.body()).item);
                } else if (atlasDetailsActivity != null) {
                    atlasDetailsActivity.error();
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                // A call cancelled by onStop() fails too; its screen is gone.
                if (!call.isCanceled() && atlasDetailsActivity != null) atlasDetailsActivity.error();
            }
        });
    }
}
