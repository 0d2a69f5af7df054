/*
 * Fetches one record by id with a multipart form POST through API.request and hands the result to
 * the attached WezlyDetailsActivity. The activity is attached with onAttach and released with
 * onStop, which also cancels the pending call and undoes the bus registration made in the
 * constructor. Both callbacks check the activity reference, so replies that arrive after the
 * activity is released are dropped.
 */
package pl.brarelor.angler.ui.activity.Wezly.WezlyDetails;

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

public class WezlyDetailsManager {
    API api;
    Bus bus;
    UserStorage userStorage;
    WezlyDetailsActivity wezlyDetailsActivity;
    /**
     * Holds the latest request so that onStop can cancel it; each wezly() call overwrites it.
     */
    private Call<response> call;
    @Inject
    public WezlyDetailsManager(API api,Bus bus,UserStorage userStorage) {
        this.api = api;
        this.bus = bus;
        this.userStorage = userStorage;
        // Pairs with unregister in onStop, so each manager is expected to be stopped once.
        this.bus.register(this);
    }
    /**
     * The activity reference is held from the activity's onStart until its onDestroy, which calls
     * onStop().
     */
    public void onAttach(WezlyDetailsActivity wezlyDetailsActivity) {
        this.wezlyDetailsActivity = wezlyDetailsActivity;
    }
    public void onStop(){
        this.wezlyDetailsActivity = null;
        if (call != null) call.cancel();
        this.bus.unregister(this);
    }

    /**
     * Sends the form fields format=json, function=getKnot, sk and params[id]; the id is sent as
     * its decimal string.
     */
    public void wezly(int id){
        MultipartBody multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getKnot")
                .addFormDataPart("sk", "YOUR_SK_HERE")
                .addFormDataPart("params[id]", String.valueOf(id))
                .build();
        call = api.request(multipartBuilder);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> result) {
                // A non-2xx reply goes to error(). requireNonNull throws on a missing body instead
                // of passing null to show().
                if (result.isSuccessful()) {
                    if (wezlyDetailsActivity != null) {
                        wezlyDetailsActivity.show(Objects.requireNonNull(result.body()).item);
                    }
                } else if (wezlyDetailsActivity != null) {
                    wezlyDetailsActivity.error();
                }
            }
            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                // A call cancelled by onStop() fails too; its screen is gone.
                if (!call.isCanceled() && wezlyDetailsActivity != null) {
                    wezlyDetailsActivity.error();
                }
            }
        });
    }
}
