/*
 * Shows all promotions in a two-column grid and pages through a form-encoded API request of 20
 * rows at a time. loadPage chooses the source: while the grid is empty it uses the JSON cached
 * under "promo" if present, and otherwise, and for every later page, it calls loadPromo. Results
 * go to loadFirstPage or loadNextPage, which add rows, save the list to the cache when action is
 * "api", and then either add the loading footer or set isLastPage. The scroll listener reads
 * isLoading, isLastPage and TOTAL_PAGES, and its loadMoreItems advances currentPage before each
 * delayed load.
 */
package pl.brarelor.angler.ui.activity.promotion;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.common.reflect.TypeToken;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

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
import pl.brarelor.angler.tools.DatabaseHelper;
import pl.brarelor.angler.ui.activity.Article.PaginationScrollListener;

import retrofit2.Call;
import retrofit2.Response;

public class PromocjeWszystkieActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";
    PromAdapter adapter;
    @BindView(R.id.main_recycler)
    RecyclerView rv;
    @BindView(R.id.main_progress)
    ProgressBar progressBar;
    @Inject
    API api;
    /**
     * Holds the latest request; each loadPromo call replaces it.
     */
    private Call<response> call;

    ProgressDialog pd;


    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Page count from the latest successful response; it is zero until then, including when the
     * first page came from the cache.
     */
    private int TOTAL_PAGES =  0;
    private int currentPage = PAGE_START;

    private GridLayoutManager gridLayoutManager;
    private static final int PAGE_START = 0;

    private int position;
    String id;
    LinearLayoutManager linearLayoutManager;



    Unbinder unbinder;

    DatabaseHelper databaseHelper;

    /**
     * "api" when rows came from the network and "db" after a cache load; only "api" writes the
     * cache.
     */
    String action = "api";

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promocje_wszystkie);

        // Injection runs before any load is posted, so api is set by the time loadPromo runs.
        App.component.inject(this);

        ButterKnife.bind(this);

        App application = (App) getApplication();

        databaseHelper = new DatabaseHelper(this);




        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this, "PromocjeActivity", null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The resource is cast to BitmapDrawable and scaled to 40 by 40 pixels for the up
        // indicator.
        Drawable d = getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp);
        Bitmap bmp = ((BitmapDrawable)d).getBitmap();

        // resize
        Drawable dr = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bmp, 40, 40, true));
        getSupportActionBar().setHomeAsUpIndicator(dr);



        // Shown until the first page arrives or a load fails; loadFirstPage and error dismiss it.
        pd = new ProgressDialog(this);
        pd.setMessage("Ładowaine");
        pd.setCancelable(true);
        pd.show();

        Spannable text = new SpannableString("Promocje");
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(text);

        adapter = new PromAdapter(this);

        rv.setItemAnimator(new DefaultItemAnimator());

        rv.setAdapter(adapter);

        // Two columns; the loading footer takes one cell like any promotion.
        gridLayoutManager = new GridLayoutManager(this, 2);

        rv.setLayoutManager(gridLayoutManager);



        rv.addOnScrollListener(new PaginationScrollListener(gridLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading stays true until loadNextPage() or error() resets it, which keeps the
                // scroll listener from firing again. currentPage is advanced before the request is
                // made.
                isLoading = true;
                currentPage += 1;

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadPage();
                    }
                }, 1000);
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

        // The first load is posted with a one-second delay on this thread's Handler, so it and the
        // adapter updates it causes run on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadPage();
            }
        }, 1000);
    }

    public void loadFirstPage(List<items> results) {


        List<items> tr = createArrays(results);


        if (pd.isShowing()) {
            pd.dismiss();
        }




        adapter.addAll(tr);
        // The first page is written to the cache only when it came from the API.
        if(action.equals("api")) {
            Gson gson = new Gson();
            String json = gson.toJson(tr);
            databaseHelper.insertPreload("promo", json);
        }


        // Example: currentPage 0 and TOTAL_PAGES 3 add the footer; after a cache load TOTAL_PAGES
        // is still 0, and 0 <= 0 also adds it.
        if (currentPage <= TOTAL_PAGES){
            adapter.addLoadingFooter();}
        else isLastPage = true;
    }


    /**
     * Returns new copies that keep image, name, old and new price, link and percent; an empty
     * input gives an empty list.
     */
    public static List<items> createArrays(List<items> results){
        List<items> tr = new ArrayList<>();


        for (int i = 0; i < results.size(); i++){
            tr.add(new items(
                    results.get(i).image,
                    results.get(i).name,
                    results.get(i).price_old,
                    results.get(i).price_new,
                    results.get(i).link,
                    results.get(i).percent
            ));
        }

        return tr;
    }



    private void loadNextPage(List<items> results) {


        List<items> tr = createArrays(results);





        // Counted before the footer is removed, so it includes the footer: 20 rows plus the footer
        // give 21, and the grid then scrolls to position 22.
        int scrollPosition = adapter.getItemCount();
        adapter.removeLoadingFooter();
        isLoading = false;




        adapter.addAll(tr);
        if(action.equals("api")) {
            Gson gson = new Gson();
            // Saves the whole shown list, not just this page; the footer was removed above and is
            // added again only afterwards, so it is not saved.
            String json = gson.toJson(adapter.getList());
            databaseHelper.insertPreload("promo", json);
        }
        gridLayoutManager.scrollToPosition(scrollPosition + 1);

        // Example: currentPage 3 with TOTAL_PAGES 3 marks the last page and adds no footer.
        if (currentPage != TOTAL_PAGES) adapter.addLoadingFooter();
        else isLastPage = true;
    }



    public void loadPage() {
        // Read on every call but used only when the grid is empty.
        String cached = databaseHelper.get("promo");


        int itemCount = adapter.getItemCount();

        // Once the grid holds rows, later pages always come from the API. The cache is read only
        // for the first page, while the grid is empty.
        if(itemCount>0){
            loadPromo();
        } else {
            if (cached != null) {
                if (cached.length() > 0) {
                    Gson gson = new Gson();

                    List<items> cachedPromotions = gson.fromJson(cached,
                                new TypeToken<List<items>>() {
                                }.getType());

                        if (itemCount == 0) {
                            loadFirstPage(cachedPromotions);
                        } else {
                            loadNextPage(cachedPromotions);
                        }
                        // action stays "db" from here on because loadPromo does not change it, so
                        // later API pages are not written to the cache.
                        action = "db";
                        Log.d("loaded", "from db");
                } else {
                    action = "api";
                    loadPromo();
                    Log.d("loaded", "from api");
                }

            } else {
                action = "api";
                loadPromo();
                Log.d("loaded", "from api");
            }
        }


    }

    public void loadPromo() {

        // Captured at request time; the callback reads it to choose between loadFirstPage and
        // loadNextPage.
        int itemCount = adapter.getItemCount();

        int offset = 0;



        if(itemCount>0){
            // The first request always uses offset 0. Later ones start after the promotions
            // already shown (cached ones included); the loading footer row is not counted.
            offset = itemCount - 1;
        }


        // Example: 20 rows plus the footer give offset 20, which requests promotions 20 to 39.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getPromotions")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[limit]", "20")
                .addFormDataPart("params[offset]", String.valueOf(offset))
                .build();




        call = api.request(requestBody);
        call.enqueue(new retrofit2.Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                // Only a 2xx response counts, and its body must be non-null or requireNonNull
                // throws inside the callback.
                if (response.isSuccessful()) {

                    TOTAL_PAGES = Objects.requireNonNull(response.body()).pages;

                    if(itemCount==0) {
                        loadFirstPage(Objects.requireNonNull(response.body()).items);
                    } else {
                        loadNextPage(Objects.requireNonNull(response.body()).items);
                    }



                } else {
                    // Non-2xx responses and network failures both end in error.
                    error();
                }
            }
            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                error();
            }
        });

    }

    /**
     * A failed page is told to the user. The loading row stays, as loadNextPage removes it before
     * adding the rows, and the next scroll asks for the page again.
     */
    public void error() {
        // The dialog may already be gone after the first page, so it is dismissed only while
        // showing.
        if (pd != null && pd.isShowing()) pd.dismiss();
        Toast.makeText(this, "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
        if (adapter.getItemCount() > 0) {
            // Undoes the increment from loadMoreItems; with an empty grid it was the first load
            // that failed, and currentPage was never advanced.
            currentPage -= 1;
        }
        isLoading = false;
    }




}
