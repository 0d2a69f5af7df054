/*
 * Shows a paged list of articles for one category id taken from the launching Intent. onCreate
 * sets up the action bar, analytics and the RecyclerView, then calls loadArticle, which posts a
 * form request for 20 articles at an offset derived from currentPage. The reply's page count goes
 * into TOTAL_PAGES. Its rows go to loadFirstPage when the adapter was empty at request time, or to
 * loadNextPage otherwise, and both add a loading footer while pages remain. Scrolling near the end
 * advances currentPage and calls loadArticle again after a one-second delay, while isLoading and
 * isLastPage tell the scroll listener whether to ask.
 */
package pl.brarelor.angler.ui.activity.ArticleSingle;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.api.pojo.response;
import pl.brarelor.angler.tools.DB.Article.ArticleDbHandlerActivity;
import pl.brarelor.angler.tools.EventBus;
import pl.brarelor.angler.ui.activity.Article.PaginationAdapter;
import pl.brarelor.angler.ui.activity.Article.PaginationScrollListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArtykulySingleCategoryActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    PaginationAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    private ArticleDbHandlerActivity db;
    /**
     * Set by App.component.inject in onCreate, which has to run before loadArticle uses it.
     */
    @Inject
    API api;
    private Call<response> call;

    ProgressDialog progressDialog;
    /**
     * First page number, also used as the step when currentPage advances, so each scroll request
     * moves exactly one page.
     */
    private static final int PAGE_START = 1;
    @BindView(R.id.rcview)
    RecyclerView rv;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Page count from the server, zero until the first reply, so no footer can be added before any
     * reply has arrived.
     */
    private int TOTAL_PAGES = 0;
    private int currentPage = PAGE_START;
    /**
     * Overwritten in onCreate by the "id" extra, which is null when the Intent carries none.
     */
    String id = "22";
    String title;
    private static final String ARG_POSITION = "position";
    private static final String Listss = "listss";
    private int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Bitmap bm = ((BitmapDrawable)getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp)).getBitmap();
        // Scale it to 40 x 40
        Drawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bm, 40, 40, true));
        getSupportActionBar().setHomeAsUpIndicator(d);

        // Injection must come before loadArticle below, which calls api.
        App.component.inject(this);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, "Artykuł", null /* class override */);

        adapter = new PaginationAdapter(this);
        Intent intent =getIntent();
        id =intent.getStringExtra("id");
        title =intent.getStringExtra("title");

        // Objects.equals against null acts as a null check, so the event is logged only when an id
        // extra was passed.
        if (!Objects.equals(id, null)) {
            Bundle params = new Bundle();
            params.putString("id", id);
            mFirebaseAnalytics.logEvent("Artykuł", params);
        }
        if (!Objects.equals(title, null)) {
            Spannable spannablen = new SpannableString(title);
            // The span covers the whole title, from index 0 to its length, and colours it black.
            spannablen.setSpan(new ForegroundColorSpan(Color.parseColor("#000000"))
                    ,0,  spannablen.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(spannablen);}
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        // The request is enqueued before the adapter is attached, and the rows are added later in
        // the asynchronous callback.
        loadArticle();

        rv.setAdapter(adapter);

        rv.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // The next page is requested only once at least 20 entries are shown. For example,
                // 20 rows plus a footer makes 21 and triggers a request, while a short first page
                // with no footer never does.
                if (adapter.getItemCount() >= 20) {
                    isLoading = true;
                    // With PAGE_START at 1 this moves to the next page, e.g. from 1 to 2, which
                    // gives an offset of 20 in loadArticle.
                    currentPage += PAGE_START;
                    // isLoading is already true during the one-second delay, and the listener
                    // reads it through isLoading().
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadArticle();
                        }
                    }, 1000);

                }

            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

    }
    // Respond to UP navigation
    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }
    @Override
    public void onResume() {
        // Registered only while the activity is in the foreground; onPause undoes the
        // registration.
        EventBus.get().register(this);
        super.onResume();
    }
    @Override
    public void onPause() {
        EventBus.get().unregister(this);
        super.onPause();
    }

    /**
     * Adds a loading footer while pages remain (currentPage < TOTAL_PAGES); otherwise marks the
     * last page.
     */
    public void loadFirstPage(List<items> list) {
        List<items> m = createArrays(list);
        adapter.addAll(m);
        if (currentPage < TOTAL_PAGES) adapter.addLoadingFooter();
        else isLastPage = true;

    }
    /**
     * Keeps only the intro image of each item's first image; an item with no images gets no
     * picture.
     */
    public static List<items> createArrays(List<items> list) {
        List<items> arrGood = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            arrGood.add(new items(   list.get(i).id,   list.get(i).catid, list.get(i).title, list.get(i).images.isEmpty() ? null : list.get(i).images.get(0).getImageIntro(),list.get(i).category_title,list.get(i).from_url,list.get(i).url));
        }
        return arrGood;
    }
    private void loadNextPage(List<items> list) {
        List<items> m = createArrays(list);
        int scrollPosition = adapter.getItemCount();
        // The footer is removed before the new rows go in, so a re-added footer ends up last
        // again.
        adapter.removeLoadingFooter();
        isLoading = false;

        adapter.addAll(m);
        // The last page is recognised once currentPage reaches TOTAL_PAGES.
        if (currentPage < TOTAL_PAGES) adapter.addLoadingFooter();
        else isLastPage = true;
    }


    public void loadArticle() {
        // The count is captured before the call so the callback picks first-page or next-page
        // handling by the count at request time, and a footer counts toward it.
        final int size = adapter.getItemCount();
        int offset = 0;
        // The first request always uses offset 0. Later ones skip (currentPage - 1) * 20 rows,
        // e.g. page 3 gives offset 40.
        if (size > 0) {
            offset = (currentPage - 1) * 20;
        }

        // The form asks for a limit of 20, matching the per-page step used for the offset.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getArticles")
                .addFormDataPart("sk", "YOUR_SK")
                .addFormDataPart("params[limit]", "20")
                .addFormDataPart("params[id]", String.valueOf(id))
                .addFormDataPart("params[offset]", String.valueOf(offset))
                .build();
        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                if (response.isSuccessful()) {
                    // A successful reply with no body throws here. Failed or unsuccessful calls
                    // leave the list unchanged and tell the user.
                    TOTAL_PAGES = Objects.requireNonNull(response.body()).pages;
                    if (size == 0) {
                        loadFirstPage(Objects.requireNonNull(response.body()).items);
                    } else {
                        loadNextPage(Objects.requireNonNull(response.body()).items);
                    }
                } else error();
            }

            @Override
            public void onFailure(@NonNull Call<response> call, Throwable t) {
                // Network failures and non-successful replies share the same handling.
                error();
            }
        });
    }

    /**
     * A failed next page gives back its page number and lets the next scroll ask for it again; the
     * loading footer stays, as loadNextPage removes it before adding the rows.
     */
    public void error() {
        // Only a scroll-triggered load sets isLoading, so a failed first load leaves currentPage
        // unchanged.
        if (isLoading) {
            isLoading = false;
            currentPage--;
        }
        Toast.makeText(this, "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
    }

}
