/*
 * Screen listing the app's update notes. onCreate sets up the action bar and shows a progress
 * dialog. It then calls loadData, which prepares the list and asks AktualizacjeManager for
 * category "35". The manager calls show with the articles only while this activity is attached,
 * between onStart and onStop. show fills the adapter and closes the dialog, and a tap opens the
 * article by its id.
 */
package pl.brarelor.angler.ui.nav.OAplikacji.Aktualizacje;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.ui.activity.Article.details.ArticleDetailsActivity;
import pl.brarelor.angler.ui.nav.PZW.Regulaminy.RegulaminyAdapter;

/**
 * Lists the app's update notes (the articles of category "35") loaded through
 * AktualizacjeManager. Tapping a row opens it in ArticleDetailsActivity.
 */
public class AktualizacjeActivity extends AppCompatActivity implements RegulaminyAdapter.ItemClickListener {
    /**
     * Created in loadData; show passes each new list to it.
     */
    private RegulaminyAdapter adapter;
    /**
     * Shown in onCreate and dismissed only in show, so it stays up if no successful reply is
     * delivered. It is cancelable, so the user can dismiss it by hand.
     */
    private ProgressDialog pd;

    @Inject
    AktualizacjeManager aktualizacjeManager;
    @Inject
    UserStorage userStorage;

    /**
     * The rows as last shown; onItemClick indexes it by adapter position. It is empty until the
     * first reply.
     */
    List<items> itemsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_atlas layout; loadData looks up its rcview list.
        setContentView(R.layout.activity_atlas);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The back arrow bitmap is scaled to 40 by 40 pixels, and the scaled copy becomes the up
        // indicator.
        Bitmap arrow = ((BitmapDrawable) getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp)).getBitmap();
        BitmapDrawable resized = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(arrow, 40, 40, true));
        getSupportActionBar().setHomeAsUpIndicator(resized);

        // Injection has to run before loadData(), which uses aktualizacjeManager.
        App.component.inject(this);

        // The title is a span coloured black over its whole length, from 0 to by.length().
        SpannableString by = new SpannableString("Aktualizacje");
        by.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, by.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(by);

        pd = new ProgressDialog(this);
        pd.setMessage("Ładowanie");
        pd.setCancelable(true);
        pd.show();

        // Runs after injection and after the dialog is shown, so show can dismiss it.
        loadData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void loadData() {
        RecyclerView recyclerView = findViewById(R.id.rcview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        adapter = new RegulaminyAdapter(this);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        // The request is sent before onStart attaches the activity. The callback checks for an
        // attached activity only when the reply arrives.
        aktualizacjeManager.load("35");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaching drops a reply that lands after the screen stops.
        aktualizacjeManager.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so a screen that stops and restarts receives answers again.
        aktualizacjeManager.onAttach(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, ArticleDetailsActivity.class);
        // The article id, not the row position, is what ArticleDetailsActivity receives.
        intent.putExtra("id", itemsList.get(position).id);
        startActivity(intent);
    }

    /**
     * Called from the manager's response callback with the response body's items.
     */
    public void show(List<items> items) {
        // Replaced rather than merged, so positions match the adapter's new rows.
        this.itemsList = items;
        adapter.setlist(items);
        pd.dismiss();
    }
}
