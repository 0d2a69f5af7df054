/*
 * Shows one area entry: its name, its text and a list of sections rendered by SingleAreaAdapter.
 * onCreate binds the views, injects SingleAreaManager, shows a cancelable progress dialog and
 * starts loading the id from the "id" extra. It calls loadMain when a "type" extra is present and
 * load otherwise. onStart attaches the activity to the manager and registers it on EventBus, and
 * onStop reverses both. While registered, OpenBrowser events posted by the adapter open links
 * outside the app, and show fills the screen from the first item of a loaded list.
 */
package pl.brarelor.angler.ui.nav.PZW.SingleArea;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.item;
import pl.brarelor.angler.api.pojo.sections;
import pl.brarelor.angler.tools.EventBus;

public class SingleAreaActivity extends AppCompatActivity {
    @Inject
    SingleAreaManager singleAreaManager;
    /**
     * These views are bound by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.rcview)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView2)
    ScrollView scrollView2;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.text)
    TextView text;

    private SingleAreaAdapter adapter;
    private ProgressDialog pd;

    /**
     * Set by show from the first item. The local id in onCreate is a separate variable that
     * shadows this field.
     */
    String id;
    String nam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_details);
        // Has to follow setContentView so the views exist; binding fails if any of the six ids is
        // missing from the layout.
        ButterKnife.bind(this);

        App application = (App) getApplication();
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "SingleArea", null);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Bitmap arrow= ((BitmapDrawable)getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp)).getBitmap();
        BitmapDrawable resized = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(arrow, 40, 40, true));
        getSupportActionBar().setHomeAsUpIndicator(resized);


        // Injection has to come before the load calls below, which use singleAreaManager.
        App.component.inject(this);

        pd = new ProgressDialog(this);
        pd.setMessage("Ładowaine");
        pd.setCancelable(true);
        pd.show();

        Intent i = getIntent();
        // The extra is parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException. If the extra is absent, nothing loads and the dialog stays up
        // until the user cancels it.
        String id = i.getStringExtra("id");

        // Objects.equals(x, null) is true only when the "type" extra is absent; any value present,
        // even an empty string, selects loadMain.
        if(Objects.equals(i.getStringExtra("type"), null)){
            if (id!=null) singleAreaManager.load(Integer.parseInt(id));
        }else {
            if (id != null)
                singleAreaManager.loadMain(Integer.parseInt(id));
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * Otto delivers this only between onStart and onStop, while the activity is registered.
     * startActivity throws ActivityNotFoundException if no app handles ACTION_VIEW for the URL.
     */
    @Subscribe
    public void onOpenBrowser(OpenBrowser openBrowser) {
        String url = openBrowser.getUrl();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        singleAreaManager.onStop();
        // Balances the register call in onStart, so events posted while the activity is stopped do
        // not reach it.
        EventBus.get().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        singleAreaManager.onAttach(this);
        EventBus.get().register(this);
    }

    /**
     * Uses only the first element, so an empty list throws IndexOutOfBoundsException. A new
     * adapter is created on each call, so sections from an earlier call do not pile up even though
     * setlist appends. The header becomes visible and the dialog closes last.
     */
    public void show(List<item> item) {

        id =  item.get(0).id;
        nam = "Koła PZW";

        SpannableString by = new SpannableString(nam);
        by.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, by.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(by);

        name.setText(item.get(0).name);
        text.setText(item.get(0).text);

        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SingleAreaAdapter(this);

        recyclerView.setAdapter(adapter);

        // Copies the item's sections into a new list before handing them over; a null sections
        // list makes addAll throw NullPointerException.
        List<sections> sections = new ArrayList<>();
        sections.addAll(item.get(0).sections);
        adapter.setlist(sections);
        header.setVisibility(View.VISIBLE);


        pd.dismiss();
    }

}
