/*
 * Shows a list of wallpapers. onCreate sets up the action bar and a RecyclerView with a
 * TapetaAdapter, then calls loadWallpapers, which posts a form request to the API. On success,
 * show hands the items to the adapter and keeps them in itemsList. Tapping a row opens
 * FullScreenActivity with that item's link, and onDestroy cancels the pending call.
 */
package pl.brarelor.angler.ui.activity.tapety;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import pl.brarelor.angler.ui.activity.tapety.FullScreen.FullScreenActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TapetyActivity extends AppCompatActivity implements TapetaAdapter.ItemClickListener {

    @Inject
    API api;
    private Call<response> call;
    private TapetaAdapter adapter;

    /**
     * Replaced by show with the loaded items; onItemClick reads a row's link from this list by
     * adapter position.
     */
    List<items> itemsList = new ArrayList<>();
    @BindView(R.id.rcview)
    RecyclerView rcview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tapety);
        // Must run before loadWallpapers, which uses api.
        App.component.inject(this);
        ButterKnife.bind(this);
        App application = (App) getApplication();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this, "TapetyActivity", null /* class override */);
        // Enable the Up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The back arrow drawable is scaled to a 40 by 40 pixel bitmap, which becomes the Up
        // indicator.
        Bitmap icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp)).getBitmap();
        BitmapDrawable d = new BitmapDrawable(getResources(),Bitmap.createScaledBitmap(icon, 40, 40, true));
        getSupportActionBar().setHomeAsUpIndicator(d);

        RecyclerView rc = findViewById(R.id.rcview);
        rc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rc.addItemDecoration(new DividerItemDecoration(rc.getContext(), DividerItemDecoration.VERTICAL));

        adapter = new TapetaAdapter(TapetyActivity.this);
        // set click listener
        adapter.setClickListener(TapetyActivity.this);
        rc.setAdapter(adapter);

        loadWallpapers();
    }

    /**
     * The Up button behaves like Back, and returning true marks the navigation as handled.
     */
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }





    public void loadWallpapers(){

        // The form has only the format, function and sk parts, with no limit or offset, so each
        // load makes a single request.
        MultipartBody postData = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getWallpapers")
                .addFormDataPart("sk", "YOUR_SK_KEY")

                .build();

        call = api.request(postData);

        call.enqueue(new Callback<response>() {

            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> result) {
                // A successful response with no body throws NullPointerException from
                // requireNonNull, while a non-2xx status only shows a toast.
                if(result.isSuccessful()){
                    show(Objects.requireNonNull(result.body()).items);
                }else{
                    Toast.makeText(TapetyActivity.this, "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                // onDestroy cancels the call, which fails it too; the screen is gone then.
                if (!call.isCanceled()) {
                    Toast.makeText(TapetyActivity.this, "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onItemClick(final View view, final int position) {
        // A click arrives with NO_POSITION when its row is no longer bound to an adapter position,
        // and such clicks are ignored.
        if (position == RecyclerView.NO_POSITION) return;
        Intent i = new Intent(this, FullScreenActivity.class);
        // FullScreenActivity receives the image address under the extra key "link".
        i.putExtra( "link", itemsList.get(position).link);
        startActivity(i);
    }

    public void show(List<items> itemsList){
        this.itemsList = itemsList;
        // setlist appends to the adapter's own list and refreshes every row.
        adapter.setlist(itemsList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // call is set here in every case, because onCreate always calls loadWallpapers.
        call.cancel();
    }





}
