/*
 * Fetches one area record from the remote API and passes its item to an attached
 * SingleAreaActivity. The activity attaches itself with onAttach and then calls load or loadMain
 * with an id. Both methods build the same multipart form and differ only in the function name they
 * send. Responses arrive asynchronously through Retrofit's enqueue, so the activity reference is
 * checked when each result is delivered, which lets onStop detach the screen while a request is
 * still in flight. The manager registers with the Otto bus when it is constructed and unregisters
 * in onStop.
 */
package pl.brarelor.angler.ui.nav.PZW.SingleArea;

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

public class SingleAreaManager {
    /**
     * Set by onAttach and cleared by onStop. While it is null, callbacks deliver nothing.
     */
    SingleAreaActivity singleAreaActivity;
    API api;
    Bus bus;
    UserStorage userStorage;

    /**
     * Holds the most recent request. Each load or loadMain call replaces it.
     */
    private Call<response> call;

    @Inject
    public SingleAreaManager(API api, Bus bus, UserStorage userStorage) {
        this.api = api;
        this.bus = bus;
        this.userStorage = userStorage;
        // Registration happens here rather than in onAttach, so each instance stays on the bus
        // until onStop runs.
        bus.register(this);
    }

    public void onAttach(SingleAreaActivity singleAreaActivity) {
        this.singleAreaActivity = singleAreaActivity;
    }

    public void onStop() {
        singleAreaActivity = null;
        bus.unregister(this);
    }


    /**
     * Requests the area through the getPZWSingleArea function. For id 12 the form carries
     * params[id]=12.
     */
    public void load(int id) {

        //Create request for remote resource.
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("format", "json")
                    .addFormDataPart("function", "getPZWSingleArea")
                    .addFormDataPart("sk", "YOUR_SK_KEY")
                    .addFormDataPart("params[id]", String.valueOf(id))
                    .build();

        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                // Non-2xx responses show nothing. A 2xx response with no body makes requireNonNull
                // throw a NullPointerException.
                if (response.isSuccessful()) {
                    if (singleAreaActivity != null) {
                        singleAreaActivity.show(Objects.requireNonNull(response.body()).item);
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {

            }
        });
    }
    /**
     * Same request as load, except that the function name is getPZWSingleMainArea.
     */
    public void loadMain(int id) {

        //Create request for remote resource.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getPZWSingleMainArea")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[id]", String.valueOf(id))
                .build();

        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                if (response.isSuccessful()) {
                    if (singleAreaActivity != null) {
                        singleAreaActivity.show(Objects.requireNonNull(response.body()).item);
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {

            }
        });
    }

}
