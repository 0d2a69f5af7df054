/*
 * Shows the list of clubs for one area. The screen reads an id, a province value, a title and an
 * image url from its launching intent and shows the title and image in a header card. It then
 * requests the club list from the API as a multipart form. The response items are copied into new
 * Areas objects and appended to kolaAdapter, which fills a vertical RecyclerView. An unsuccessful
 * response or a failure shows a placeholder instead. A progress dialog opened in onCreate closes
 * on whichever outcome arrives, and onDestroy cancels a pending request. Tapping the header card
 * opens SingleAreaActivity in main mode for the same id.
 */
package pl.brarelor.angler.ui.nav.PZW.kola;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.pojo.AreaResponse;
import pl.brarelor.angler.api.pojo.Areas;
import pl.brarelor.angler.ui.nav.PZW.SingleArea.SingleAreaActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class kolaActivity extends AppCompatActivity {
    @Inject
    API api;

    private static final String TAG = "MainActivity";

    @BindView(R.id.main_recycler)
    RecyclerView rv;
    @BindView(R.id.main_progress)
    ProgressBar progressBar;

    @BindView(R.id.woj)
    TextView woj;

    @BindView(R.id.more)
    TextView more;

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.cardview)
    CardView cardview;

    @BindView(R.id.placeholder)
    TextView placeholder;
    /**
     * Shown in onCreate. It is dismissed by loadFirstPage, by an unsuccessful or failed response,
     * or in onDestroy.
     */
    ProgressDialog pd;

    kolaAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;

    private static final int PAGE_START = 0;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 5;
    private int currentPage = PAGE_START;
    /**
     * The id extra from the intent. It is sent as params[area] for the list and as params[id] in
     * LoadDetails, and it is passed on when the header card is tapped.
     */
    private String data;
    /**
     * Intent extra that is sent as params[province] in the list request.
     */
    private String wojS;
    String id;
    private int position;
    Unbinder unbinder;
    /**
     * The pending request, kept so that onDestroy can cancel it. loadClubs and LoadDetails each
     * overwrite it.
     */
    private Call<AreaResponse> call;


    /**
     * Treats the action bar's up arrow like the back button, so it returns to the screen below on
     * the back stack.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kola);
        // Injection has to come before loadClubs, which uses api. ButterKnife.bind has to come
        // after setContentView and before any bound view such as woj or placeholder is touched.
        App.component.inject(this);
        ButterKnife.bind(this);
        App app = (App) getApplication();
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "KolaPZWActivity", null);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Scales the back-arrow drawable to 40 by 40 pixels before using it as the up indicator.
        BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp);
        Bitmap b = bd.getBitmap();
        Bitmap bitmapResized = Bitmap.createScaledBitmap(b, 40, 40, true);
        BitmapDrawable bd1 = new BitmapDrawable(getResources(), bitmapResized);
        getSupportActionBar().setHomeAsUpIndicator(bd1);

        pd = new ProgressDialog(this);
        pd.setMessage("Ładowaine");
        // The dialog stays up until the list arrives, the request fails or the screen is
        // destroyed. Because it is cancelable, the user can also close it earlier.
        pd.setCancelable(true);
        pd.show();

        Spannable text = new SpannableString("Koła PZW");
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(text);
        adapter = new kolaAdapter(this);
        Intent intent = getIntent();
        data = intent.getStringExtra("id");
        wojS = intent.getStringExtra("woj");

        String title = intent.getStringExtra("title");
        String imgUrl = intent.getStringExtra("img");
        woj.setText(title);


        // Loads the header image from the url extra as an ARGB_8888 bitmap, and the disk cache
        // keeps the source data.
        Glide.with(this)
                .load(imgUrl)
                .asBitmap()
                .encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG, 100))
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(img);

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapter);

        more.setText("Czytaj więcej...");

        // The header opens the detail screen with an extra type of main. Row taps in kolaAdapter
        // send only the id.
        cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(kolaActivity.this, SingleAreaActivity.class);
                intent.putExtra("id", data);
                intent.putExtra("type", "main");

                startActivity(intent);
            }
        });
        // Runs last, after the adapter is attached, so results can be appended as soon as they
        // arrive.
        loadClubs();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request so that no list arrives for a finished screen, then closes
        // the dialog in case it is still up.
        if (call != null) call.cancel();
        pd.dismiss();
        super.onDestroy();
    }

    /**
     * Receives the list from loadClubs, closes the dialog if it is still showing and appends the
     * copies. Calling it again adds rows rather than replacing them.
     */
    public void loadFirstPage(List<Areas> results) {

        List<Areas> copies = createArrays(results);
        if (pd.isShowing()) {
            pd.dismiss();
        }
        adapter.addAll(copies);


    }

    /**
     * Builds a new Areas from the thirteen fields of each input element and returns them in a new
     * list. An empty input gives an empty list, and a null input throws on size().
     */
    public static List<Areas> createArrays(List<Areas> items) {

        List<Areas> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            result.add(new Areas(items.get(i).id, items.get(i).name,
                    items.get(i).area, items.get(i).province, items.get(i).district, items.get(i).postal,
                    items.get(i).street, items.get(i).phone, items.get(i).fax, items.get(i).email, items.get(i).www,
                    items.get(i).link, items.get(i).authorities));
        }
        return result;
    }

    public void loadClubs() {
        adapter.getItemCount();

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getPZWArea")
                .addFormDataPart("params[area]", data)
                .addFormDataPart("params[province]", wojS)
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .build();

        call = api.requestArea(requestBody);
        call.enqueue(new Callback<AreaResponse>() {
            @Override
            public void onResponse(@NonNull Call<AreaResponse> call, @NonNull Response<AreaResponse> response) {
                // requireNonNull turns a successful response without a body into a
                // NullPointerException. Error status codes and network failures both lead to the
                // placeholder.
                if (response.isSuccessful()) {
                    loadFirstPage(Objects.requireNonNull(response.body()).items);

                } else {

                    // Checks isShowing because the user may already have cancelled the dialog.
                    if (pd != null && pd.isShowing())
                        pd.dismiss();
                    placeholder.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<AreaResponse> call, @NonNull Throwable t) {
                if (pd != null && pd.isShowing())
                    pd.dismiss();
                placeholder.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Requests the main-area text for the same id and writes the text of the first item over the
     * default read-more label. An empty item list makes get(0) throw.
     */
    public void LoadDetails() {
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getPZWSingleMainArea")
                .addFormDataPart("params[id]", data)
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .build();

        call = api.requestArea(requestBody);
        call.enqueue(new Callback<AreaResponse>() {
            @Override
            public void onResponse(@NonNull Call<AreaResponse> call, @NonNull Response<AreaResponse> response) {
                if (response.isSuccessful()) {
                    more.setText(Objects.requireNonNull(response.body()).item.get(0).text);
                }
            }

            @Override
            public void onFailure(@NonNull Call<AreaResponse> call, @NonNull Throwable t) {

            }
        });
    }

}
