/*
 * Posts a multipart form request through API.request for the articles of one id and passes the
 * result to whichever RegulaminyActivity is attached. The activity attaches in onStart and
 * detaches in onStop, and both callbacks check for an attached activity before calling it, so
 * replies that arrive while none is attached are dropped. The constructor registers the manager on
 * the Bus and onStop unregisters it.
 */
package pl.brarelor.angler.ui.nav.PZW.Regulaminy;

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

public class RegulaminyManager{

    /**
     * Null while no activity is attached, and each callback checks it before use.
     */
    RegulaminyActivity regulaminyActivity;
    /**
     * Holds the latest enqueued call; each load replaces it.
     */
    private Call<response> call;
    API api;
    Bus bus;
    UserStorage userStorage;

    @Inject
    public RegulaminyManager(API api,  Bus bus, UserStorage userStorage) {
        this.api = api;
        this.bus = bus;
        this.userStorage = userStorage;

        bus.register(this);

    }

    public void onAttach(RegulaminyActivity regulaminyActivity) {
        this.regulaminyActivity = regulaminyActivity;
       }

    public void onStop() {
        this.regulaminyActivity = null;
        bus.unregister(this);
    }

    /**
     * Each call builds a fresh form and enqueues a new request, whatever earlier calls are doing.
     */
    public void load(String id) {

        // The form fields are format "json", function "getArticles", the sk field, and the
        // requested id as params[id].
        MultipartBody putParams = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getArticles")
                .addFormDataPart("sk", "YOUR_API_SK")
                .addFormDataPart("params[id]", id )
                .build();
        call = api.request(putParams);
        // enqueue returns at once; on Android, Retrofit runs these callbacks on the main thread,
        // so they can touch the activity's views.
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                // Delivers a successful response, or else the error, to an attached activity. A
                // null body throws NullPointerException from requireNonNull.
                if (response.isSuccessful() && regulaminyActivity != null) regulaminyActivity.show(Objects.requireNonNull(response.body()).items);
                else if (regulaminyActivity != null) regulaminyActivity.error();
            }
            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                // Network and conversion failures come here and take the same error path as an
                // unsuccessful HTTP status.
                if (regulaminyActivity != null) regulaminyActivity.error();
            }
        });
    }
}
