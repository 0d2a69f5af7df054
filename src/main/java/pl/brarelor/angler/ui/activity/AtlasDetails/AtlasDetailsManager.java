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
    private Call<pl.brarelor.angler.api.pojo.response> call;

    AtlasDetailsActivity atlasDetailsActivity;
    /** Set when a reply came while no screen was attached; the next onAttach loads the entry again. */
    private boolean missed;
    private String androidId;
    private int id;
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
        if (missed) {
            loadAtlas(androidId, id);
        }
    }

    public void onStop() {
        this.atlasDetailsActivity = null;
        bus.unregister(this);
    }

    /**
     * Posts a multipart form for function "getFish" with the entry id, version 2, the stored user
     * id and key, and the device id.
     */
    public void loadAtlas(String Android_id,int Id){
        missed = false;
        androidId = Android_id;
        id = Id;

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


        // Each request replaces the stored call; earlier calls keep running, and their replies are
        // ignored.
        call = api.DodajWyprawe(requestBody);

        call.enqueue(new Callback<pl.brarelor.angler.api.pojo.response>() {
            @Override
            public void onResponse(@NonNull Call<pl.brarelor.angler.api.pojo.response> call, @NonNull Response<pl.brarelor.angler.api.pojo.response> response) {
                // The manager is shared, so a reply for an entry whose screen was left is ignored
                // once a newer load has started; it would show the earlier fish.
                if (call != AtlasDetailsManager.this.call) return;

                // Retrofit runs these callbacks on the main thread, so show may touch views. A
                // response after onStop finds no activity and is dropped; the next onAttach loads
                // the entry again. A successful response with an empty body throws from
                // requireNonNull, and unsuccessful responses and failures call error.
                if (response.isSuccessful() && atlasDetailsActivity != null) {
                    atlasDetailsActivity.show(Objects.requireNonNull(response.body()).item);
                } else if (atlasDetailsActivity != null) {
                    atlasDetailsActivity.error();
                } else {
                    missed = true;
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                if (call != AtlasDetailsManager.this.call) return;
                if (atlasDetailsActivity != null) atlasDetailsActivity.error();
                else missed = true;
            }
        });
    }
}
