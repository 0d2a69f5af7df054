/*
 * Shows a two-column grid of provinces that it fetches from the API. onCreate injects api, binds
 * the views, styles the action bar, shows a cancelable progress dialog and wires the adapter to a
 * two-column grid, all before loadProvinces sends the request. A successful response goes through
 * loadFirstPage, which copies the items, dismisses the dialog and appends them to the adapter. An
 * HTTP error or a network failure goes to error, which dismisses the dialog and shows a toast. The
 * pending call is kept in a field so onDestroy can cancel it, and onFailure ignores that
 * cancellation.
 */
package pl.brarelor.angler.ui.nav.PZW.wojewodztwa;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WojewodztwaActivity extends AppCompatActivity {

    WojewodztwaAdapter adapter;
    @Inject
    API api;
    String id;
    private static final String TAG = "MainActivity";

    ProgressDialog pd;


    @BindView(R.id.main_recycler)
    RecyclerView rv;
    @BindView(R.id.main_progress)
    ProgressBar progressBar;
    LinearLayoutManager linearLayoutManager;
    Unbinder unbinder;
    private GridLayoutManager gridLayoutManager;

    private static final int PAGE_START = 0;

    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 5;
    private int currentPage = PAGE_START;
    /**
     * Holds the in-flight request so onDestroy can cancel it; it is reassigned on every
     * loadProvinces call.
     */
    private Call<response> call;
    @BindView(R.id.woj)
    TextView woj;
    @BindView(R.id.okg)
    TextView okg;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wojewodztwa);
        // Injection has to run before loadProvinces, because the request goes through api.
        App.component.inject(this);
        ButterKnife.bind(this);
        // INVISIBLE hides the text but keeps its space in the layout, so the grid does not shift.
        okg.setVisibility(View.INVISIBLE);
        App application=(App)getApplication();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, "WojewodztwaActivity", null /* class override */);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The cast to BitmapDrawable requires this resource to be a bitmap; a vector or other
        // drawable type would throw ClassCastException.
        Drawable dra = getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp);
        Bitmap b = ((BitmapDrawable)dra).getBitmap();
        // Rescales the arrow to 40 by 40 pixels, a fixed size that does not follow screen density.
        Drawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b, 40, 40, true));
        getSupportActionBar().setHomeAsUpIndicator(d);
        pd= new ProgressDialog(this);
        pd.setMessage("Ładowaine");
        // A cancelable dialog can be closed with Back while the request keeps running;
        // loadFirstPage and error only dismiss it if it is still showing.
        pd.setCancelable(true);
        pd.show();

        Spannable word = new SpannableString("Koła PZW");

        // The black foreground span covers the whole title, from index 0 to its length.
        word.setSpan(new ForegroundColorSpan(Color.parseColor("#000000" )), 0, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        getSupportActionBar().setTitle(word);
        adapter = new WojewodztwaAdapter(this);

        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapter);
        // Two columns, so the items appear in rows of two, for example 7 items give 4 rows.
        gridLayoutManager=new GridLayoutManager(this,2);
        rv.setLayoutManager(gridLayoutManager);



        loadProvinces();

    }

    @Override
    protected void onDestroy() {
        // After a cancel, Retrofit reports onFailure with isCanceled true, which the callback
        // skips, so no toast appears for a closed screen.
        if (call != null) call.cancel();
        // pd is always created in onCreate, so it is non-null here; dismissing also avoids leaking
        // a window.
        pd.dismiss();
        super.onDestroy();
    }

    /**
     * Shared by both failure paths of the callback: a non-2xx response and a transport failure.
     */
    public void error() {
        if (pd != null && pd.isShowing()) pd.dismiss();
        Toast.makeText(this, "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
    }

    public void loadFirstPage(List<items> results) {
        // The response items are copied before they reach the adapter, so the adapter never shares
        // the list owned by the response object.
        List<items> resultslocal=createArrays(results);
        if (pd.isShowing()){
            pd.dismiss();
        }
        adapter.addAll(resultslocal);
    }
    /**
     * Builds a new list with one new items per input entry, taken from its id, name and image. An
     * empty input gives an empty list, and a null input throws NullPointerException.
     */
    public static List<items> createArrays(List<items> results) {


        List<items>items=new ArrayList<>();

        for (int i = 0; i < results.size(); i++) {
            items.add(new items(results.get(i).id,results.get(i).name,results.get(i).image));
        }

        return items;
    }



    public void loadProvinces(){

        adapter.getItemCount();

        // Sends a multipart form whose fields select JSON output and the getProvinces function,
        // along with the sk field.
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getProvinces")
                .addFormDataPart("sk", "YOUR_SK_KEY");
        MultipartBody body = mbody.build();
        call = api.request(body);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {

                if (response.isSuccessful()) {

                    // A successful response with no body makes requireNonNull throw
                    // NullPointerException here, instead of a null list reaching createArrays.
                    loadFirstPage(Objects.requireNonNull(response.body()).items);}
                else error();
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                // Skipping cancelled calls keeps onDestroy's cancel from triggering error on a
                // finishing activity.
                if (!call.isCanceled()) error();
            }


        });

    }
}
