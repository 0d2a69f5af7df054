/*
 * Fetches one article by id with a multipart form post through API.requestd. It hands the
 * response's item list to the activity that is currently attached. The activity must call onAttach
 * before the response arrives, because a response seen while the reference is null is dropped. The
 * Bus registration made in the constructor is undone in onStop.
 */
package pl.brarelor.angler.ui.activity.Article.details;

import android.support.annotation.NonNull;

import com.squareup.otto.Bus;

import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.pojo.response;
import pl.brarelor.angler.api.pojo.responsed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticleDetailsManager {
    /**
     * Holds the most recent article request.
     */
    private Call<responsed> calld;
    ArticleDetailsActivity articleDetailsActivity;
    API api;
    Bus bus;
    UserStorage userStorage;
    private Call<response> call;

    @Inject
    public ArticleDetailsManager( API api, Bus bus, UserStorage userStorage) {
        this.api = api;
        this.bus = bus;
        this.userStorage = userStorage;
        // Registration pairs with the unregister in onStop, so each instance is registered from
        // construction until its first onStop.
        bus.register(this);
    }

    public void onAttach(ArticleDetailsActivity articleDetailsActivity) {
        this.articleDetailsActivity = articleDetailsActivity;
    }

    public void onStop() {
        articleDetailsActivity = null;
        bus.unregister(this);
    }

    public void loadArticle(int id) {


        // Form fields select JSON output and the getArticle function, and pass the article id as
        // params[id].
        MultipartBody formBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getArticle")
                .addFormDataPart("sk", "YOUR_API_KEY")
                .addFormDataPart("params[id]", String.valueOf(id))
                .build();

        calld = api.requestd(formBody);
        calld.enqueue(new Callback<responsed>() {
            @Override
            public void onResponse(@NonNull Call<responsed> call, @NonNull Response<responsed> response) {
                // Only successful HTTP statuses are handled, and a null body makes requireNonNull
                // throw NullPointerException. show then reads the first element of item.
                if (response.isSuccessful()) {
                    if (articleDetailsActivity != null) {
                        articleDetailsActivity.show(Objects.requireNonNull(response.body()).item);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<responsed> call, Throwable t) {

            }
        });
    }


}
