/*
 * Shows the details of one atlas entry. onCreate reads the "id" extra and asks AtlasDetailsManager
 * to load it, sending the device's ANDROID_ID, while a progress dialog is shown. The manager then
 * calls back show or error. show fills the toolbar title and a list of sections through
 * AtlasDetailsAdapter. When a touched link in a section carries a location, the adapter posts
 * SendLoc on the event bus, and gotoMaps opens the map screen with it. The manager must be
 * injected in onCreate before onStart attaches the activity to it.
 */
package pl.brarelor.angler.ui.activity.AtlasDetails;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.item;
import pl.brarelor.angler.api.pojo.sections;
import pl.brarelor.angler.tools.EventBus;
import pl.brarelor.angler.ui.activity.Lowiska.Maps.MapsLowiskaActivity;

public class AtlasDetailsActivity extends AppCompatActivity {
    @BindView(R.id.fishname)
    TextView fishname;

    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.latin_name)
    TextView latinName;
    @BindView(R.id.family_name)
    TextView familyName;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.englishname)
    TextView englishname;
    @BindView(R.id.rcview)
    RecyclerView recyclerView;
    private AtlasDetailsAdapter adapter;
    private ProgressDialog pd;
    /**
     * Set by show from the first item and read by gotoMaps, so both stay null until a load
     * succeeds.
     */
    String id;
    String name;

    @BindView(R.id.scrollView2)
    ScrollView scrollView2;
    @Inject
    AtlasDetailsManager atlasDetailsManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas_details);
        ButterKnife.bind(this);

        App app = ((App)getApplication());
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(AtlasDetailsActivity.this, "ATlasSzczegolyActivity", null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The back arrow is taken as a bitmap and scaled to 40x40 pixels before it becomes the up
        // indicator.
        final Bitmap upArrow = ((BitmapDrawable) getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp)).getBitmap();
        BitmapDrawable bmd = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(upArrow, 40, 40, true));
        getSupportActionBar().setHomeAsUpIndicator(bmd);

        // Must run before atlasDetailsManager is used below and in onStart, or that field is still
        // null.
        App.component.inject(this);
        pd = new ProgressDialog(this);
        pd.setMessage("Ładowaine");
        // The user can dismiss the dialog with back while the request is still running.
        pd.setCancelable(true);
        pd.show();



        String ID = getIntent().getStringExtra("id");
        // With no "id" extra no request is made, so the dialog stays until the user cancels it. A
        // non-numeric id makes parseInt throw NumberFormatException.
        if (ID != null){
            String Android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            atlasDetailsManager.loadAtlas(Android_id, Integer.parseInt(ID));
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the register call in onStart, so gotoMaps only receives SendLoc while the
        // activity is started.
        EventBus.get().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending call and drops the manager's reference to this activity, so a late
        // response does not reach a destroyed screen.
        atlasDetailsManager.onStop();
        pd.dismiss();
    }



    @Override
    protected void onStart() {
        super.onStart();
        atlasDetailsManager.onAttach(this);
        EventBus.get().register(this);
    }

    public void show(List<item> list) {


        // Only the first item of the response is shown. An empty list throws
        // IndexOutOfBoundsException here.
        id = list.get(0).id;
        name = list.get(0).name;


        Spannable text = new SpannableString(name);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(text);


            header.setVisibility(View.GONE);

            imageView.setVisibility(View.GONE);


        // set up the RecyclerView
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        // A new adapter is made on every call. setlist appends, so reusing the old adapter would
        // stack sections from repeated loads.
        adapter = new AtlasDetailsAdapter(this);
        recyclerView.setAdapter(adapter);
        List<sections> sectionList = new ArrayList<>();
        sectionList.addAll(list.get(0).sections);

        adapter.setlist(sectionList);
        pd.dismiss();
    }

    public void error() {
        if (pd != null && pd.isShowing()) pd.dismiss();
        Toast.makeText(this, "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
    }
    @Subscribe
    public void gotoMaps(SendLoc sendLoc){
        Intent intent = new Intent(this, MapsLowiskaActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("data", "single");
        intent.putExtra("name", name);
        intent.putExtra("lat", sendLoc.getLat());
        intent.putExtra("lon", sendLoc.getLon());
        intent.putExtra("type","atlas");


        startActivity(intent);
        finish();
    }

}
