/*
 * The manager's lifecycle runs from bus registration in the constructor to onStop, which drops the
 * activity reference and unregisters. onAttach must be called for error reports to reach an
 * activity, and after onStop a late failure reaches no activity. load posts a single getArticles
 * form that carries only the id, with no limit or offset.
 */
package pl.brarelor.angler.ui.activity.ArticleSingle;

import android.support.annotation.NonNull;

import com.squareup.otto.Bus;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.pojo.response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the article request for a category id. The reply is not passed on; a failure is reported
 * to the attached activity.
 */
public class ArtykulySingleCategoryManager {
    API api;
    private Call<response> call;
    Bus bus;
    UserStorage userStorage;


    @Inject
    public ArtykulySingleCategoryManager(API api, Bus bus, UserStorage userStorage) {
        this.api=api;
        this.bus=bus;
        this.userStorage = userStorage;
        // Registration happens in the constructor, so each instance is on the bus from creation
        // until onStop.
        bus.register(this);
    }

    ArtykulySingleCategoryActivity artykulySingleCategoryActivity;

    public void onAttach(ArtykulySingleCategoryActivity artykulySingleCategoryActivity) {
        this.artykulySingleCategoryActivity = artykulySingleCategoryActivity;
    }

    public void onStop() {
        artykulySingleCategoryActivity = null;
        bus.unregister(this);
    }
    public void load(String id) {

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getArticles")
                .addFormDataPart("sk", "YOUR_SK")
                .addFormDataPart("params[id]",id)
                .build();
        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                if (response.isSuccessful()) {

                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                // The null check covers replies that arrive before onAttach or after onStop has
                // cleared the activity.
                if (artykulySingleCategoryActivity != null) artykulySingleCategoryActivity.error();
            }
        });
    }

}
