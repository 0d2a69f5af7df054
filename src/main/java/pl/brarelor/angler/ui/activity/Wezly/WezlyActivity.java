/*
 * Shows a searchable list of items that come either from an API through WezlyManager or from a
 * JSON copy kept by DatabaseHelper. onCreate injects dependencies, opens a progress dialog and
 * calls loadData. loadData either renders the stored copy or asks the manager to fetch, and the
 * manager then calls show() or error() back. show() saves fetched lists, fills the adapter and
 * keeps itemsList as the unfiltered source that onQueryTextChange filters by name. Tapping a row
 * opens WezlyDetailsActivity with that row's id.
 */
package pl.brarelor.angler.ui.activity.Wezly;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.common.reflect.TypeToken;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.tools.DatabaseHelper;
import pl.brarelor.angler.ui.activity.Wezly.WezlyDetails.WezlyDetailsActivity;

public class WezlyActivity extends AppCompatActivity implements WezlyAdapter.ItemClickListener, SearchView.OnQueryTextListener {
    @Inject
    WezlyManager wezlyManager;
    @Inject
    UserStorage userStorage;
    private WezlyAdapter adapter;
    private ProgressDialog pd;
    private SearchView searchView;
    private MenuItem searchMenuItem;
    /**
     * Unfiltered list from the last show(). Search reads from this list, while the adapter holds
     * its own copy that is cleared and refilled on each query.
     */
    List<items> itemsList=new ArrayList<>();


    /**
     * Records where the current data came from: "db" when read from storage, "api" when requested
     * from the network. show() writes to storage only in the "api" case, so a list read from
     * storage is not written back.
     */
    String action="wezly";
    private DatabaseHelper databaseHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas);
        App app = (App) getApplication();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, "WezlyActivity", null);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        BitmapDrawable drawable=null;
        Bitmap bitmap2 = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp)).getBitmap();
        // The back arrow is scaled to a fixed 40x40, whatever its aspect ratio.
        drawable= new BitmapDrawable(getResources(),Bitmap.createScaledBitmap(bitmap2, 40, 40, true));
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        // Injection must happen before loadData(), which uses wezlyManager.
        App.component.inject(this);
        // Created before loadData, which reads the stored list through it.
        databaseHelper=new DatabaseHelper(this);
        pd=new ProgressDialog(this);
        pd.setMessage("\u0141adowaine");
        pd.setCancelable(true);
        // Stays open until show() or error() dismisses it; being cancelable, the user can close it
        // with back.
        pd.show();
        loadData();
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    public void loadData() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcview);
        LinearLayoutManager layoutManager =new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), LinearLayoutManager.VERTICAL));
        // set up the RecyclerView
        adapter = new WezlyAdapter(this);

        adapter.setClickListener(this);

        recyclerView.setAdapter(adapter);


        // A null result and an empty string both lead to a network request; any other value is
        // parsed as a JSON list of items.
        String data=databaseHelper.get("wezly");
        if(data!=null){
            if(data.length()>0){
                // TypeToken keeps the generic element type, so Gson builds items objects rather
                // than untyped maps.
                Type listType = new TypeToken<List<items>>() {}.getType();
                List<items> cached=new Gson().fromJson(data, listType);
               // Set before show() so that show() skips writing this list back to storage.
               action="db";
                show(cached);
                Log.d("loaded","from db");
            }else{
                action="api";
                // The result arrives later through show() or error(); until then the dialog stays
                // up.
                wezlyManager.loadWezly();
            }
        }else{
            action="api";
            Log.d("loaded","from internet");
            wezlyManager.loadWezly();
        }


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager stays attached from onStart until the screen is destroyed, so a response that
        // arrives while stopped is still shown; a request still running is cancelled here.
        wezlyManager.onStop();
        pd.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Lets the manager call show() or error() on this screen. While no activity is attached,
        // the manager drops responses.
        wezlyManager.onAttach(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Copied from the adapter rather than itemsList, so the position matches the filtered rows
        // on screen. The bounds check ignores -1, which a row reports once it is gone from the
        // adapter.
        List<items> filteredModelList = new ArrayList<items>(adapter.getItems());
        if(position>=0 && filteredModelList.size()>position) {
            Intent intent =new Intent(WezlyActivity.this, WezlyDetailsActivity.class);
            intent.putExtra("id", (filteredModelList.get(position).id));
            startActivity(intent);
        }

    }
    public void show(List<items> items){
        if(action.equals("api")){
            String jsonString = new Gson().toJson(items);
            // Stored as JSON under the same "wezly" key that loadData reads, so later launches
            // take the stored path.
            databaseHelper.insertPreload("wezly",jsonString);
        }
        itemsList=items;
        // setlist appends to the adapter's list rather than replacing it.
        adapter.setlist(items);
        pd.dismiss();
    }
    public void error() {
        if (pd != null && pd.isShowing()) pd.dismiss();
        Toast.makeText(this, "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.atlasmenu, menu);


       // The search icon is scaled to at most 40 pixels on its longer side.
       Bitmap bitmap= resizeBitmapImageFn(BitmapFactory.decodeResource(getResources(),R.drawable.search),40);
       BitmapDrawable drawable= new BitmapDrawable(getResources(),bitmap);
       // The icon goes to whichever item comes first in atlasmenu.
       menu.getItem(0).setIcon(drawable);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchMenuItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Each change to the search text calls onQueryTextChange on this activity.
        searchView.setOnQueryTextListener(this);
        ((EditText) searchView.findViewById(R.id.search_src_text)).setHintTextColor(Color.BLACK);
        ((EditText) searchView.findViewById(R.id.search_src_text)).setTextColor(Color.BLACK);
        return true;
    }
    /**
     * Scales so that the longer side is at most maxResolution, keeping the aspect ratio; an image
     * already within the limit keeps its size. For example, 96x64 with a maximum of 40 takes the
     * width branch: rate = 40/96 ≈ 0.4167, height = (int)(64 × 0.4167) = 26, which gives 40x26. A
     * square image takes the height branch.
     */
    private Bitmap resizeBitmapImageFn(
            Bitmap bmpSource, int maxResolution){
        int iWidth = bmpSource.getWidth();
        int iHeight = bmpSource.getHeight();
        int newWidth = iWidth ;
        int newHeight = iHeight ;
        // Stays 0 when no scaling is needed; it is only read inside the branches that set it.
        float rate = 0.0f;

        if(iWidth > iHeight ){
            if(maxResolution < iWidth ){
                rate = maxResolution / (float) iWidth ;
                newHeight = (int) (iHeight * rate);
                newWidth = maxResolution;
            }
        }else{
            if(maxResolution < iHeight ){
                rate = maxResolution / (float) iHeight ;
                newWidth = (int) (iWidth * rate);
                newHeight = maxResolution;
            }
        }

        return Bitmap.createScaledBitmap(
                bmpSource, newWidth, newHeight, true);
    }
    @Override
    public boolean onQueryTextChange(String query) {
        // Rebuilds the adapter's list from itemsList on every change, keeping each item whose name
        // contains the query, ignoring case.
        adapter.clear();
        query=query.toLowerCase();
        for (int i =0; i<itemsList.size();i++){
            if(itemsList.get(i).name.toLowerCase().contains(query)){
                adapter.addFiltr(itemsList.get(i));
            }
        }
        // addFiltr does not notify, so this one refresh covers all the rows added above.
        adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // happened as the text changed.
        return false;
    }
}
