/*
 * Shows a list of articles fetched through RegulaminyManager and opens ArticleDetailsActivity for
 * a tapped row. onCreate styles the action bar, shows a cancelable progress dialog and calls
 * loadData, which wires the RecyclerView to a RegulaminyAdapter and asks the manager to load id
 * "15". The manager answers through show or error only while this activity is attached: onStart
 * attaches it and onStop detaches it, so a reply that arrives while the activity is stopped is
 * dropped. The loading request starts in onCreate, before onStart attaches the activity.
 */
package pl.brarelor.angler.ui.nav.PZW.Regulaminy;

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
import android.support.v7.widget.SearchView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.ui.activity.Article.details.ArticleDetailsActivity;

public class RegulaminyActivity extends AppCompatActivity implements RegulaminyAdapter.ItemClickListener   {
    private RegulaminyAdapter adapter;
    private SearchView searchView;
    private MenuItem searchMenuItem;
    private ProgressDialog progressDialog;
    private ProgressDialog pd;

    /**
     * Filled by App.component.inject in onCreate, which runs before loadData uses it.
     */
    @Inject
    RegulaminyManager regulaminyManager;

    /**
     * Replaced by show with the loaded list; onItemClick maps adapter positions to ids through it,
     * so it has to match the adapter's rows.
     */
    List<items> itemsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The back arrow is scaled to a 40x40 pixel bitmap for the up indicator; the cast needs
        // the drawable resource to be a bitmap and throws ClassCastException otherwise.
        Bitmap arrow= ((BitmapDrawable)getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp)).getBitmap();
        BitmapDrawable resized = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(arrow, 40, 40, true));
        getSupportActionBar().setHomeAsUpIndicator(resized);

        App.component.inject(this);
        App application = (App) getApplication();

        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "RegulaminyPZWActivity", null);

        // The span covers the whole title, from 0 to its length, so all of it is drawn black.
        SpannableString by = new SpannableString("Regulaminy PZW");
        by.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, by.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(by);

        // The dialog stays up until show(), error() or onDestroy dismisses it. It is cancelable,
        // so the user can close it earlier.
        pd = new ProgressDialog(this);
        pd.setMessage("Ładowaine");
        pd.setCancelable(true);
        pd.show();

        loadData();
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    public void loadData(){

        RecyclerView recyclerView = findViewById(R.id.rcview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),DividerItemDecoration.VERTICAL));
        adapter = new RegulaminyAdapter(this);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        // The string "15" is sent unchanged as the params[id] form field of the request.
        regulaminyManager.load("15");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaching here makes the manager ignore replies until onStart attaches again.
        regulaminyManager.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reattaches after each restart, so a reply that arrives after the screen comes back is
        // shown.
        regulaminyManager.onAttach( this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity.
        pd.dismiss();
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter can report NO_POSITION (-1) for a row that is being removed or rebound, and
        // -1 cannot index itemsList.
        if (position == RecyclerView.NO_POSITION) return;

        Intent intent = new Intent(this, ArticleDetailsActivity.class);

        // The tapped item's id goes to the details screen in the "id" extra.
        intent.putExtra("id",itemsList.get(position).id);
        startActivity(intent);
    }

    /**
     * Called by the manager on a successful reply. The list is kept for click lookup and passed to
     * the adapter, which appends it to the rows it already has, and then the dialog closes.
     */
    public void show(List<items> items) {

        this.itemsList = items;
        adapter.setlist(items);

        pd.dismiss();
    }

    /**
     * Called for an unsuccessful HTTP status or a failed call. The isShowing check skips the
     * dismiss when the user has already cancelled the dialog.
     */
    public void error() {
        if (pd != null && pd.isShowing()) pd.dismiss();
        Toast.makeText(this, "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
    }

}
