/*
 * Shows a paged list of fisheries from a remote API in a RecyclerView, and its menu opens a map of
 * all of them. onCreate sets up the list, a scroll listener and a delayed first request.
 * loadFisheries builds a form request from the adapter's item count and sends the reply to
 * loadFirstPage, loadNextPage or error. The scroll listener and these handlers share the isLoading
 * and isLastPage flags, the page counter and the adapter's loading footer row. onDestroy drops
 * delayed posts and cancels the pending call.
 */
package pl.brarelor.angler.ui.activity.Lowiska;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;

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
import pl.brarelor.angler.ui.activity.Article.PaginationScrollListener;
import pl.brarelor.angler.ui.activity.Lowiska.Maps.MapsLowiskaActivity;

import retrofit2.Call;
import retrofit2.Response;

public class LowiskaActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    /**
     * Start value of the page counter; each scroll-triggered load adds one before its request
     * runs.
     */
    private static final int PAGE_START = 0;
    LinearLayoutManager linearLayoutManager;
    LowiskaAdapter adapter;
    @BindView(R.id.main_recycler)
    RecyclerView rv;
    ProgressDialog pd;
    /**
     * Set as soon as a next page is asked for, and cleared by loadNextPage or by error for a next
     * page. The scroll listener reads it through isLoading().
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Page cap reported to the scroll listener and checked after each load to choose between
     * adding the footer and marking the last page.
     */
    private int TOTAL_PAGES = 10;
    private int currentPage = PAGE_START;
    @BindView(R.id.main_progress)
    ProgressBar progressBar;
    Unbinder unbinder;
    /**
     * Reference to the latest request, kept so onDestroy can cancel it.
     */
    private Call<response> call;
    /**
     * Created while the activity is constructed, so the delayed loads run on that thread's looper;
     * onDestroy removes every pending post.
     */
    private final Handler handler = new Handler();

    @Inject
    API api;
    private int position;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promocje_wszystkie);
        // Injection must run before any request, because loadFisheries calls api.
        App.component.inject(this);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle("Łowiska");
        App app = (App) getApplication();
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "LowiskaActivity", null);

        // The cast needs a bitmap resource; the arrow is scaled to 40 by 40 pixels and wrapped
        // again to become the up indicator.
        Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp)).getBitmap();
        Bitmap bitmapResized = Bitmap.createScaledBitmap(b, 40, 40, true);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmapResized);
        getSupportActionBar().setHomeAsUpIndicator(bitmapDrawable);

        // Stays up until loadFirstPage or error dismisses it; being cancelable, the user can also
        // close it early.
        pd = new ProgressDialog(this);
        pd.setMessage("Ładowanie");
        pd.setCancelable(true);
        pd.show();

        adapter = new LowiskaAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);


        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rv.getContext(),
                linearLayoutManager.getOrientation());
        rv.addItemDecoration(dividerItemDecoration);

        rv.setAdapter(adapter);

        // isLoading is set and the page counter advanced before the one-second delay, so during
        // that second isLoading() already reports a load in progress.
        rv.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage += 1;

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadFisheries();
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

        // The first request runs after one second. Since the adapter is still empty, loadFisheries
        // hands the result to loadFirstPage.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadFisheries();
            }
        }, 1000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lowiskamaps, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {


            // Returns true once the map screen is started, so the selection is consumed here and
            // not passed to the superclass.
            case R.id.maps_details_lowiska: {
                Intent mapsActivity = new Intent(this, MapsLowiskaActivity.class);
                mapsActivity.putExtra("data", "all");

                startActivity(mapsActivity);


                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing pending posts stops a delayed loadFisheries from starting after the screen is
        // gone. Cancelling the call makes onFailure see isCanceled and skip error.
        handler.removeCallbacksAndMessages(null);
        if (call != null) call.cancel();
        // Dismissed here too, so the dialog window is not left attached to a destroyed activity.
        pd.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Up in the action bar behaves like Back; returning true marks it handled.
        onBackPressed();
        return true;
    }

    /**
     * Handles the first reply: closes the dialog, shows copies of the items, then appends the
     * footer or marks the last page. At the start value 0, currentPage <= TOTAL_PAGES holds (0 <=
     * 10), so the footer is appended.
     */
    public void loadFirstPage(List<items> results) {
        List<items> items = createArrays(results);
        if (pd.isShowing()) {
            pd.dismiss();
        }
        adapter.addAll(items);
        if (currentPage <= TOTAL_PAGES) adapter.addLoadingFooter();
        else isLastPage = true;
    }

    /**
     * Makes a new list with a fresh items object per element, copying only id, image, name, lat
     * and lon. An empty input gives an empty list, and a null input throws on size().
     */
    public static List<items> createArrays(List<items> items) {
        List<items> results = new ArrayList<>();
        for (int index = 0; index < items.size(); index++) {
            items item = new items(items.get(index).id, items.get(index).image, items.get(index).name, items.get(index).lat, items.get(index).lon);


            results.add(item);
        }

        return results;
    }


    /**
     * Removes the footer before adding rows so it does not sit between old and new items, and
     * clears isLoading so the listener can ask again. Example: 50 rows plus footer give a count of
     * 51. The footer is dropped, 50 rows are added and the list scrolls to 52. The footer returns
     * unless currentPage equals TOTAL_PAGES, where isLastPage is set instead.
     */
    private void loadNextPage(List<items> results) {
        List<items> items = createArrays(results);
        int scrollPosition = adapter.getItemCount();
        adapter.removeLoadingFooter();
        isLoading = false;
        adapter.addAll(items);
        linearLayoutManager.scrollToPosition(scrollPosition + 1);
        if (currentPage != TOTAL_PAGES) adapter.addLoadingFooter();
        else isLastPage = true;
    }

    /**
     * A failed load closes the dialog and tells the user. A failed next page gives back its page
     * count and keeps the loading row, so the next scroll onto that row asks for the page again.
     */
    private void error(int size) {
        if (pd.isShowing()) pd.dismiss();
        if (size > 0) {
            isLoading = false;
            // Undoes the increment made in loadMoreItems, so the retry asks for the same page
            // number.
            currentPage -= 1;
        }
        Toast.makeText(this, "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
    }

    /**
     * The item count is captured as final. It selects the offset and whether the reply goes to
     * loadFirstPage or loadNextPage; a next page starts after the fisheries already shown, so the
     * loading footer row is not counted.
     */
    public void loadFisheries() {
        final int size = adapter.getItemCount();
        // Example: the first call sees a count of 0 and sends offset 0; after a 50-row page plus
        // footer the count is 51, so the offset is 50.
        int offset = size;
        if (size > 0) {
            offset = size - 1;
        }


        // Form request naming the remote function getFisheries, asking for up to 50 rows from the
        // computed offset.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getFisheries")
                .addFormDataPart("sk", "YOUR_API_KEY")
                .addFormDataPart("params[limit]", "50")
                .addFormDataPart("params[offset]", String.valueOf(offset))
                .build();
        // Stored before enqueueing so onDestroy can cancel it; a newer request replaces the
        // reference to an older one.
        call = api.request(requestBody);


        call.enqueue(new retrofit2.Callback<response>() {

                         @Override
                         public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                             // A successful response with a null body throws from requireNonNull.
                             if (response.isSuccessful()) {
                                 // size was captured when the request was built, so the reply is
                                 // routed by the list state at that time, not by the current
                                 // count.
                                 if (size == 0) {
                                     loadFirstPage(Objects.requireNonNull(response.body()).items);

                                 } else {


                                     loadNextPage(Objects.requireNonNull(response.body()).items);

                                 }

                             } else {
                                 // A status outside 200 to 299 takes the same error path as a
                                 // network failure.
                                 error(size);
                             }


                         }

                         @Override
                         public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                             // A cancel from onDestroy also arrives here; the isCanceled check
                             // keeps it from showing a toast or changing the page state.
                             if (!call.isCanceled()) error(size);

                         }
                     }
        );
    }

}
