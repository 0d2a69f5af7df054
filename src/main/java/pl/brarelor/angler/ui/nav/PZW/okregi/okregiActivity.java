/*
 * Shows a two-column grid of entries fetched from the remote API for the id passed in the
 * launching intent. onCreate injects api, binds the views, styles the action bar, shows a progress
 * dialog, reads the "id" and "title" extras and builds the adapter, then calls loadAreas.
 * loadAreas posts a multipart form request and enqueues it. A successful reply is copied by
 * createArrays and appended through loadFirstPage, and any other outcome goes to error(). The
 * pending request is kept in call, so that onDestroy can cancel it.
 */
package pl.brarelor.angler.ui.nav.PZW.okregi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import retrofit2.Response;

public class okregiActivity extends AppCompatActivity  {
    @BindView(R.id.main_recycler)
    RecyclerView rv;
    @BindView(R.id.main_progress)
    ProgressBar progressBar;
    okregiAdapter adapter;
    @BindView(R.id.woj)
    TextView woj;
    private GridLayoutManager gridLayoutManager;
    private static final String TAG = "MainActivity";

    /**
     * Reassigned by each loadAreas call and read by onDestroy to cancel the request still in
     * flight.
     */
    private Call<response> call;


    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 5;
    /**
     * PAGE_START is a compile-time constant, so reading it before its declaration still yields 0.
     */
    private int currentPage = PAGE_START;

    private int position;
    private String data;

    String id;
    LinearLayoutManager linearLayoutManager;

    private static final int PAGE_START = 0;

    /**
     * Filled by App.component.inject in onCreate and null before that; loadAreas dereferences it.
     */
    @Inject API api;

    ProgressDialog pd;
    Unbinder unbinder;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wojewodztwa);
        // Injection has to run before loadAreas, which uses api.
        App.component.inject(this);
        App application = (App) getApplication();
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "OkregiPZWActivity", null);
        // Assigns rv, progressBar and woj from the layout, so it must follow setContentView and
        // come before woj.setText.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // The cast expects the resource to decode to a BitmapDrawable; the bitmap is then scaled
        // to 40 by 40 pixels and used as the up indicator.
        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp)).getBitmap();
        BitmapDrawable drawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 40, 40, true));
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        pd = new ProgressDialog(this);
        pd.setMessage("Ładowaine");
        // The dialog can be cancelled with the back key. The code here dismisses it in
        // loadFirstPage, after a successful response, in error() and in onDestroy.
        pd.setCancelable(true);
        pd.show();
        Spannable text = new SpannableString("Koła PZW");
        // The span covers the whole title, from index 0 to its length, and colours it black.
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(text);
        Intent myIntent = getIntent();
        // The same id is given to the adapter and sent as params[id]; it is null if the extra is
        // absent.
        data = myIntent.getStringExtra("id");
        String tit = myIntent.getStringExtra("title");
        woj.setText(tit);
        // The adapter must exist before loadAreas, because loadFirstPage appends to it.
        adapter = new okregiAdapter(this, data);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapter);
        gridLayoutManager = new GridLayoutManager(this, 2);
        rv.setLayoutManager(gridLayoutManager);

        loadAreas();
    }

    @Override
    protected void onDestroy() {
        // After cancel, onFailure sees isCanceled() and skips error(), so no toast appears for a
        // destroyed screen.
        if (call != null) call.cancel();
        pd.dismiss();
        super.onDestroy();
    }

    public void error() {
        if (pd != null && pd.isShowing()) pd.dismiss();
        Toast.makeText(this, "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies the rows, hides the dialog and then appends; addAll inserts and notifies one row at a
     * time.
     */
    public void loadFirstPage(List<items> data) {
        List<items> results = createArrays(data);
        if (pd.isShowing())
            pd.dismiss();
        adapter.addAll(results);
    }

    /**
     * Builds a new items for each entry from its id, name and image, keeping the order; an empty
     * input gives an empty list.
     */
    public static List<items> createArrays(List<items> res){
        List<items> copies = new ArrayList<>();
        for(int i=0; i< res.size(); i++){
            copies.add(new items(res.get(i).id, res.get(i).name, res.get(i).image));
        }
        return copies;
    }

    public void loadAreas() {
        adapter.getItemCount();
        // Form-type multipart body with four parts: format, function, params[id] taken from the
        // intent id, and sk.
        MultipartBody requestBody = new MultipartBody.Builder()

                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getAreas")
                .addFormDataPart("params[id]", data)
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .build();

        call = api.request(requestBody);

        // enqueue runs the request asynchronously; Retrofit on Android delivers these callbacks on
        // the main thread, so they may touch views and the adapter.
        call.enqueue(new retrofit2.Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {

                // A non-2xx response shows the error. A successful response with no body throws
                // from requireNonNull.
                if (response.isSuccessful()) {
                    loadFirstPage(Objects.requireNonNull(response.body()).items);
                } else {
                    error();
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                if (!call.isCanceled()) error();
            }

        });
    }





}
