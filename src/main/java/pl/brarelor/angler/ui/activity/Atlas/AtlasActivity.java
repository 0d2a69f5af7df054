/*
 * Shows a searchable list of atlas entries loaded from the API. onCreate injects the AtlasManager,
 * shows a loading dialog, then builds the RecyclerView with an AtlasAdapter and asks the manager
 * to load. onStart attaches this screen to the manager, which later calls show() with the items or
 * error() on failure. show() keeps the full list in itemsList, and each change in the search box
 * rebuilds the adapter's rows from that list by a case-insensitive name match. onDestroy detaches
 * the manager and cancels its request.
 */
package pl.brarelor.angler.ui.activity.Atlas;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.items;

public class AtlasActivity extends AppCompatActivity implements
        AtlasAdapter.ItemClickListener, SearchView.OnQueryTextListener {
    @Inject
    AtlasManager atlasManager;
    private AtlasAdapter adapter;
    private ProgressDialog progressDialog;
    private MenuItem searchMenuItem;
    private SearchView searchView;
    /**
     * Full result of the last show(); filtering always reads from here, so the adapter's own list
     * can be cleared and refilled without losing entries.
     */
    List<items> itemsList = new ArrayList<>();
    private ProgressDialog pd;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas);
        final App application = (App) getApplication();
        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this, "AtlasActivity", null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The cast requires the back arrow resource to be a bitmap; it is scaled to a fixed 40x40
        // pixels whatever its shape.
        final Bitmap arrowBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp)).getBitmap();
        final BitmapDrawable arrowDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(arrowBitmap, 40, 40, true));
        getSupportActionBar().setHomeAsUpIndicator(arrowDrawable);
        // Must run before loadData(), which calls atlasManager.loadAtlas() on this injected field.
        App.component.inject(this);
        pd = new ProgressDialog(this);
        pd.setMessage("Ładowaine");
        pd.setCancelable(true);
        // Dismissed in show() or error(). Being cancelable lets the user close it with back if no
        // result ever arrives.
        pd.show();
        loadData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The adapter is created before the request starts because show() writes into it.
     */
    public void loadData() {
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new AtlasAdapter(this);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        atlasManager.loadAtlas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager stays attached from onStart until the screen is destroyed, so a response that
        // arrives while stopped is still shown; a request still running is cancelled here.
        atlasManager.onStop();
        pd.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        atlasManager.onAttach(this);
    }

    /**
     * Keeps the items as the master list for filtering, gives them to the adapter, which appends
     * them to its rows, and closes the loading dialog.
     */
    public void show(List<items> items) {
        itemsList = items;
        adapter.setlist(items);
        pd.dismiss();
    }

    public void error() {
        // The checks let error() run after the dialog was already dismissed or cancelled with
        // back.
        if (pd != null && pd.isShowing()) pd.dismiss();
        Toast.makeText(this, "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.atlasmenu, menu);
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.search);
        // Caps the search icon's longer side at 40 pixels.
        icon = resizeBitmapImageFn(icon, 40);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), icon);
        menu.getItem(0).setIcon(bitmapDrawable);
        final SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        searchMenuItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        ((EditText) searchView.findViewById(R.id.search_src_text)).setHintTextColor(Color.BLACK);
        ((EditText) searchView.findViewById(R.id.search_src_text)).setTextColor(Color.BLACK);
        return true;
    }

    /**
     * Scales a bitmap so its longer side fits maxResolution and keeps the aspect ratio; a bitmap
     * already within the limit keeps its size. Example: a 96x64 bitmap with a max of 40 takes the
     * width branch, so rate = 40/96 ≈ 0.417 and height = (int)(64 × 0.417) = 26, giving 40x26. A
     * square 64x64 bitmap goes to the else branch and becomes 40x40.
     */
    private Bitmap resizeBitmapImageFn(Bitmap bmpSource, int maxResolution) {
        int iWidth = bmpSource.getWidth();
        int iHeight = bmpSource.getHeight();
        int newWidth = iWidth;
        int newHeight = iHeight;
        float rate = 0.0f;
        if (iWidth > iHeight) {
            if (maxResolution < iWidth) {
                rate = maxResolution / (float) iWidth;
                newHeight = (int) (iHeight * rate);
                newWidth = maxResolution;
            }
        } else {
            if (maxResolution < iHeight) {
                rate = maxResolution / (float) iHeight;
                newWidth = (int) (iWidth * rate);
                newHeight = maxResolution;
            }
        }
        bmpSource = Bitmap.createScaledBitmap(bmpSource, newWidth, newHeight, true);
        return bmpSource;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // runs on each change.
        return false;
    }

    /**
     * Clears the adapter and re-adds each itemsList entry whose lowercased name contains the
     * lowercased text, then redraws once, since addFiltr does not notify. Empty text matches every
     * name, so clearing the box restores the full list.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        adapter.clear();
        final String userInput = newText.toLowerCase();
        for (int i = 0; i < itemsList.size(); i++) {
            if (itemsList.get(i).name.toLowerCase().contains(userInput)) {
                adapter.addFiltr(itemsList.get(i));
            }
        }
        adapter.notifyDataSetChanged();
        return true;
    }
}
