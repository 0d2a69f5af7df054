/*
 * Shows the details of one record, chosen by the "id" intent extra, as a scrolling list. When a
 * network connection exists it asks WezlyDetailsManager to fetch the record; otherwise it falls
 * back to the JSON last saved in UserStorage under that id, and it closes when neither source is
 * available. The manager answers through show() or error(). show() saves the received list as JSON
 * for later offline use and fills the adapter. The progress dialog opened in onCreate stays up
 * until one of these paths, or onDestroy, dismisses it.
 */
package pl.brarelor.angler.ui.activity.Wezly.WezlyDetails;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.common.reflect.TypeToken;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.NetworkUtils;
import pl.brarelor.angler.api.pojo.item;

public class WezlyDetailsActivity extends AppCompatActivity {
    @Inject
    WezlyDetailsManager wezlyDetailsManager;
    @Inject
    UserStorage userStorage;
    private ProgressDialog pd;
    private WezlyDetailsAdapter adapter;
    /**
     * The "id" extra, kept so that show() can file the cached JSON under the same key that
     * loadData read it from.
     */
    private String data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wezly_details);
        ButterKnife.bind(this);
        App app = (App) getApplication();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, "WezlySzczegolyActivity", null /* class override */);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp)).getBitmap();
        Drawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 40, 40, true));
        getSupportActionBar().setHomeAsUpIndicator(d);
        // Injection must come before loadData below, which uses both wezlyDetailsManager and
        // userStorage.
        App.component.inject(this);
        pd = new ProgressDialog(this);
        pd.setMessage("Ładowaine");
        pd.setCancelable(true);
        pd.show();
        // Without an "id" extra nothing is loaded, and the dialog stays up until the user cancels
        // it, since it is cancelable.
        data = getIntent().getStringExtra("id");
        if (data!=null){
            loadData(data);
        }
    }

    public void loadData(String data){
        RecyclerView recyclerView = findViewById(R.id.rcview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new WezlyDetailsAdapter(this);
        recyclerView.setAdapter(adapter);
        // A live fetch always wins over the cache; the saved copy is only read when offline.
        if (NetworkUtils.isNetworkConnected(this)){
            wezlyDetailsManager.wezly(Integer.parseInt(data));
        }else if (!userStorage.getWezlyID(data).equals("")) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<item> type, so Gson builds
            // item objects instead of generic maps.
            Type listType = new TypeToken<List<item>>() {
            }.getType();
            List<item> lst = gson.fromJson(userStorage.getWezlyID(data),listType);
            show(lst);
        }else {
            // The dialog is dismissed before finishing so it is not left attached to a closing
            // window.
            pd.dismiss();
            Toast.makeText(this,"Brak dostepu do internetu!",Toast.LENGTH_SHORT).show();
            WezlyDetailsActivity.this.finish();
        }
    }



    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager's onStop drops its reference to this activity, cancels the pending call and
        // unregisters from the bus.
        wezlyDetailsManager.onStop();
        pd.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attached until onDestroy, so a response that arrives while the screen is stopped is still
        // shown when the user comes back.
        wezlyDetailsManager.onAttach(this);
    }


    /**
     * Also reached from the offline branch, where it writes back the same JSON it just read.
     */
    public void show(List<item> item){
        Gson gson = new Gson();
        String json = gson.toJson(item);
        userStorage.OfflineWezel(data,json);

        // The adapter appends rather than replaces, so the records come first and the first
        // record's images follow as step rows. For example, one record with three images gives
        // four rows: a header, then "Krok 1" to "Krok 3".
        adapter.setlist(item);
        adapter.setlist(item.get(0).images);

        pd.dismiss();
    }

    /**
     * Unlike the offline failure path, an error leaves the screen open; the null and isShowing
     * checks make a repeated call harmless.
     */
    public void error() {
        if (pd != null && pd.isShowing()) pd.dismiss();
        Toast.makeText(this, "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
    }
}
