/*
 * Shows a fixed menu of three entries in a vertical RecyclerView through NiezbednikAdapter, and
 * routes each tap to another activity. onCreate shows a cancelable progress dialog and then calls
 * loadData. loadData fills itemsList, hands it to the adapter and closes the dialog. The
 * action-bar search box calls onQueryTextChange, which rebuilds the adapter's rows from itemsList.
 * itemsList therefore stays the full source, while the adapter holds only the visible rows, and
 * onItemClick maps a tapped title back to its index in itemsList.
 */
package pl.brarelor.angler.ui.activity.Niezbednik;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.Niezbednik;
import pl.brarelor.angler.ui.activity.Article.details.ArticleDetailsActivity;
import pl.brarelor.angler.ui.activity.Atlas.AtlasActivity;
import pl.brarelor.angler.ui.activity.Wezly.WezlyActivity;

/**
 * Lists three fixed entries that the search field filters by title. A tap opens the screen of the
 * tapped entry.
 */
public class NiezbednikActivity extends AppCompatActivity implements NiezbednikAdapter.ItemClickListener, SearchView.OnQueryTextListener{
    /**
     * Created in loadData; onQueryTextChange rebuilds its rows and onItemClick reads titles back
     * from it with getItem.
     */
    private NiezbednikAdapter adapter;
    private MenuItem searchMenuItem;
    /**
     * pd is shown in onCreate and dismissed at the end of loadData.
     */
    private ProgressDialog progressDialog,pd;

    private SearchView searchView;
    /**
     * Full entry list in insertion order; its indexes 0, 1 and 2 are the cases that onItemClick
     * switches on.
     */
    List<Niezbednik> itemsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_niezbednik);

        App application = (App) getApplication();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, "NiezbednikActivity", null /* class override */);
        // getSupportActionBar returns null when the theme gives no action bar, and these calls
        // would then throw NullPointerException.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The cast holds only for a bitmap drawable resource; the bitmap is rescaled to 40 by 40
        // pixels with filtering and used as the up arrow.
        final Bitmap arrowBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp)).getBitmap();
        final BitmapDrawable arrowBitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(arrowBitmap, 40, 40, true));
        getSupportActionBar().setHomeAsUpIndicator(arrowBitmapDrawable);

        App.component.inject(this);
        pd = new ProgressDialog(this);
        pd.setMessage("Ładowaine");
        pd.setCancelable(true);
        // Shown before loadData runs synchronously on the main thread, and loadData dismisses it
        // once the list is set.
        pd.show();
        loadData();

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation takes the same path as the back button instead of building a parent task
        // stack.
        onBackPressed();
        return true;
    }


    /**
     * Creates the adapter, attaches it and the click listener, and then appends the three entries;
     * it must run before any search or tap, because both use adapter.
     */
    public void loadData() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),DividerItemDecoration.VERTICAL));
        adapter = new NiezbednikAdapter(this);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);

        // The add order fixes indexes 0, 1 and 2, which onItemClick maps to AtlasActivity,
        // WezlyActivity and ArticleDetailsActivity; reordering these adds changes where each tap
        // leads.
        Niezbednik niezbednik = new Niezbednik("Atlas Ryb","Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod", R.drawable.n2);
        itemsList.add(niezbednik);
        niezbednik = new Niezbednik("Węzły wędkarskie","Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod", R.drawable.n2);
        itemsList.add(niezbednik);
        niezbednik = new Niezbednik("Porozumienia PZW","Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod", R.drawable.n2);
        itemsList.add(niezbednik);

        // setlist copies the entries into the adapter's own list, so clearing the adapter during a
        // search leaves itemsList whole.
        adapter.setlist(itemsList);
        pd.dismiss();

    }

    @Override
    public void onItemClick(View view, int position) {
        // getAdapterPosition gives NO_POSITION while a layout change is pending; returning here
        // keeps getItem from being called with -1.
        if (position == RecyclerView.NO_POSITION) return;
        Intent intent = null;
        // position counts the adapter's rows, which a search may have filtered, so the screen is
        // picked by the tapped entry's place in itemsList.
        String title = adapter.getItem(position);
        // Stays -1 when no title in itemsList matches, and the switch then matches no case.
        int entry = -1;
        // Stops at the first equal title. Example: after typing "wę", the adapter holds only
        // "Węzły wędkarskie" at position 0; the loop finds it at index 1, and case 1 opens
        // WezlyActivity.
        for (int i = 0; i < itemsList.size() && entry < 0; i++) {
            if (itemsList.get(i).title.equals(title)) {
                entry = i;
            }
        }
        // Entries other than 0 to 2 do nothing.
        switch (entry) {
            case 0:

                intent = new Intent(this, AtlasActivity.class);
                startActivity(intent);
                break;
            case 1:
                intent = new Intent(this, WezlyActivity.class);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(this, ArticleDetailsActivity.class);
                // The article screen receives its article id as a String extra under the key "id".
                intent.putExtra("id", "1769");
                startActivity(intent);
                break;
        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // atlasmenu must contain a menu_search item whose action view is a support SearchView, or
        // the cast below fails.
        getMenuInflater().inflate(R.menu.atlasmenu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchMenuItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) searchMenuItem.getActionView();
        // Connects the view to the searchable configuration that the system holds for this
        // activity's component.
        searchView.setSearchableInfo(searchManager
                .getSearchableInfo(getComponentName()));
        // Every edit of the query text then reaches onQueryTextChange.
        searchView.setOnQueryTextListener(this);
        ((EditText)searchView.findViewById(R.id.search_src_text)).setHintTextColor(Color.BLACK);
        ((EditText)searchView.findViewById(R.id.search_src_text)).setTextColor(Color.BLACK);

        return true;
    }



    @Override
    public boolean onQueryTextSubmit(String query) {
        // false leaves submit to the SearchView's default handling; filtering already happens on
        // each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // clear notifies at once, but addFiltr does not, so the single notifyDataSetChanged below
        // shows the rebuilt rows.
        adapter.clear();
        // Case-insensitive substring match in the default locale. Example: "ATL" becomes "atl" and
        // matches only "Atlas Ryb"; an empty query keeps all three entries.
        query = query.toLowerCase();
        for (int i = 0; i < itemsList.size(); i++) {
            if (itemsList.get(i).title.toLowerCase().contains(query))
                adapter.addFiltr(itemsList.get(i));
        }

        adapter.notifyDataSetChanged();
        // true tells the SearchView that this class handled the change.
        return true;
    }


}
