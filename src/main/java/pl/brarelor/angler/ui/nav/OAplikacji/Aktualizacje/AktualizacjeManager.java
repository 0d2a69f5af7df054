package pl.brarelor.angler.ui.nav.OAplikacji.Aktualizacje;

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
 * Asks for the articles of the app's update-notes category and delivers them to the attached
 * AktualizacjeActivity.
 */
public class AktualizacjeManager {

    AktualizacjeActivity aktualizacjeActivity;
    private Call<response> call;
    API api;

    @Inject
    public AktualizacjeManager(API api, Bus bus, UserStorage userStorage) {
        this.api = api;
    }

    public void onAttach(AktualizacjeActivity aktualizacjeActivity) {
        this.aktualizacjeActivity = aktualizacjeActivity;
    }

    public void onStop() {
        this.aktualizacjeActivity = null;
    }

    /**
     * The category id goes out as the params[id] form field.
     */
    public void load(String id) {
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getArticles")
                .addFormDataPart("sk", "YOUR_API_SK")
                .addFormDataPart("params[id]", id)
                .build();
        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                // Only an attached activity gets the items; a reply after onStop is dropped.
                if (response.isSuccessful() && aktualizacjeActivity != null) {
                    aktualizacjeActivity.show(Objects.requireNonNull(response.body()).items);
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
            }
        });
    }
}
