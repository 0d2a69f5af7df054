/*
 * Sends the article-list request and hands the returned items to the fragment that is attached.
 * The fragment attaches in its onStart and is cleared in onStop, so a response arriving while none
 * is attached is dropped, and failed requests are ignored.
 */
package pl.brarelor.angler.ui.fragments.article;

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

public class ArticleManager {
    API api;
    Bus bus;
    ArticleFragment articleFragment;
    UserStorage userStorage;
    @Inject
    public ArticleManager(API api, Bus bus, UserStorage userStorage){
        this.api =api;
        this.bus = bus;
        this.userStorage = userStorage;
        // The bus registration made here is undone in onStop.
        bus.register(this);
    }



    public void onAttach(ArticleFragment articleFragment){
        this.articleFragment = articleFragment;
    }

    public void onStop(){
        this.articleFragment = null;
        bus.unregister(this);
    }

    private Call<response> call;

    public void loadArticle()
    {
        // The form asks for JSON output and caps the list at 20 articles.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getArticles")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[limit]", "20")
                .build();

        call = api.request(requestBody);
        // enqueue runs the request in the background; on Android, Retrofit delivers these
        // callbacks on the main thread by default, which showNews relies on to update views.
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> result) {
                if (result.isSuccessful()) {
                    // Checked when the answer arrives, so a fragment stopped during the request
                    // gets nothing.
                    if (articleFragment != null) {
                        // A successful response with no body throws here instead of passing null
                        // to showNews.
                        articleFragment.showNews(Objects.requireNonNull( result.body()).items );
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
            }
        });
    }
}
