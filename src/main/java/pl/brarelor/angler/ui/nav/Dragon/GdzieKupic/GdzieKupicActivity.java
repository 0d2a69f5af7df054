/*
 * Shows a vertical list of shops fetched from the API and, when a row is tapped, opens that shop's
 * link with an ACTION_VIEW intent. onCreate styles the action bar, injects the manager, shows a
 * cancelable progress dialog and then calls loadData, which wires the RecyclerView to a new
 * adapter and asks the manager to load. The manager holds this activity only between onStart and
 * onStop, and on a successful response it calls show. show stores the items for click lookup,
 * passes them to the adapter and dismisses the dialog. Row positions from the adapter index into
 * itemsList, so both must hold the same items in the same order.
 */
package pl.brarelor.angler.ui.nav.Dragon.GdzieKupic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.pojo.items;

public class GdzieKupicActivity extends AppCompatActivity implements GdzieKupicAdapter.ItemClickListener {
    @Inject
    GdzieKupicManager gdzieKupicManager;
    @Inject
    UserStorage userStorage;
    private GdzieKupicAdapter adapter;
    /**
     * Starts empty, so a tap before show has run would index an empty list; show replaces it with
     * the received list.
     */
    List<items> itemsList = new ArrayList<>();
    private ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gdziekupic);
        App application = (App) getApplication();
        FirebaseAnalytics fire = FirebaseAnalytics.getInstance(this);
        fire.setCurrentScreen(this, "GdzieKupicDragonActivity", null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp)).getBitmap();
        // Scale the back arrow down to 40x40 px
        Drawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 40, 40, true));
        getSupportActionBar().setHomeAsUpIndicator(d);
        // The span covers index 0 to length, so the whole title is drawn black whatever the
        // theme's title colour is.
        Spannable spannablecz = new SpannableString("Gdzie kupi\u0107 sprz\u0119t?");
        spannablecz.setSpan(
                new ForegroundColorSpan(Color.parseColor("#000000")), 0, spannablecz.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(spannablecz);
        App.component.inject(this);

        // show() dismisses this dialog, and so does onDestroy. Because it is cancelable, the user
        // can close it if no successful response arrives.
        pd = new ProgressDialog(this);
        pd.setMessage("\u0141adowaine");
        pd.setCancelable(true);
        pd.show();

        // The request starts here, before onStart attaches this activity to the manager. enqueue
        // delivers the result later, so show runs only if the activity is attached by then;
        // otherwise the items are dropped.
        loadData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Each call builds a fresh adapter, so a second call replaces whatever rows were shown.
     */
    public void loadData()
    {
        RecyclerView rcv = (RecyclerView) findViewById(R.id.rcview);
        rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new GdzieKupicAdapter(this);
        adapter.setClickListener(this);
        rcv.setAdapter(adapter);

        gdzieKupicManager.load();
    }

    @Override
    protected void onStop() {
        super.onStop();
        gdzieKupicManager.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching in onStart and detaching in onStop means a response that arrives while the
        // screen is stopped reaches no activity.
        gdzieKupicManager.onAttach(this);
    }

    @Override
    protected void onDestroy() {
        // pd is always non-null here because onCreate creates it. It is dismissed before
        // super.onDestroy so the dialog's window is removed while the activity window still
        // exists.
        pd.dismiss();
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        // getAdapterPosition reports NO_POSITION (-1) for a holder that is no longer bound to a
        // row; returning here avoids itemsList.get(-1).
        if (position == RecyclerView.NO_POSITION) return;
        // The position is the adapter's row index, so it assumes itemsList lines up with the
        // adapter's list. For example, tapping row 2 opens the link of itemsList element 2.
        String url = itemsList.get(position).link;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Keeps a reference to the caller's list, while adapter.setlist appends the same elements to
     * the adapter's own list.
     */
    public void show(List<items> list) {
        itemsList = list;
        adapter.setlist(list);
        pd.dismiss();
    }
}
