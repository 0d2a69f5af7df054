/*
 * Shows the signed-in user's fishing-log entries in a RecyclerView. With no stored API key it
 * offers to open sign-in, and it finishes either way. Otherwise onResume first shows the cached
 * JSON, then, when online, requests the list again using the user id, the key and the device
 * ANDROID_ID. load() keeps only the entries with an id of at least 1, then shows and caches them.
 * onPause cancels the request and closes the dialog. Tapping an entry opens DziennikDetails with
 * its id, and the add button opens DodajWypraweActivity with id "-1".
 */
package pl.brarelor.angler.ui.activity.dziennik;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.reflect.TypeToken;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.NetworkUtils;
import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.api.pojo.response;
import pl.brarelor.angler.ui.activity.Auth.SignIn.SignInActivity;
import pl.brarelor.angler.ui.activity.dziennik.DodajWyprawe.DodajWypraweActivity;
import pl.brarelor.angler.ui.activity.dziennik.details.DziennikDetails;

import retrofit2.Call;
import retrofit2.Response;

public class DziennikActivity extends AppCompatActivity implements DziennikiAdapter.ItemClickListener  {
    private static final String TAG = "DziennikActivity";
    @Inject
    API api;
    @Inject
    UserStorage userStorage;

    @BindView(R.id.main_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.t1)
    Toolbar t1;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.imageView6)
    ImageView imageView6;

    private DziennikiAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private static final int PAGE_START = 0;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 1;
    private Call<response> call;
    private int currentPage = PAGE_START;
    private int position;
    private ProgressDialog pd;

    /**
     * Mirrors the adapter's rows so that onItemClick can turn a position into an id; load()
     * replaces it as a whole.
     */
    List<pl.brarelor.angler.api.pojo.items> itemslist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dziennik);
        ButterKnife.bind(this);
        App.component.inject(this);
        App app = (App) getApplication();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, "DziennikActivity", null /* class override */);
        // An empty key means no signed-in user; loadData is then never called, so the adapter
        // stays null.
        if(userStorage.getApikey().equals("")){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle("Logowanie");
            builder.setMessage("Żeby korzystać z funkcji dziennika połowów musisz być zalogowany.Przenieść do logowania?");
            builder.setPositiveButton("TAK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(DziennikActivity.this, SignInActivity.class);
                   // The sign-in screen receives "dziennik" in its "type" extra.
                   intent.putExtra("type","dziennik");
                    startActivity(intent);
                    DziennikActivity.this.finish();
                }
            });
            builder.setNegativeButton("NIE", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DziennikActivity.this.finish();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp)).getBitmap();
            Drawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 40, 40, true));
            getSupportActionBar().setHomeAsUpIndicator(d);
            // Black action bar title
            String title = "Dziennik połowów";
            Spannable spannablecenetr2 = new SpannableString(title);
            // The span covers the whole title, from index 0 to its length.
            spannablecenetr2.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, spannablecenetr2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(spannablecenetr2);
            loadData();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * Only wires the list and adapter; the data itself arrives in onResume, which runs after
     * onCreate.
     */
    public void loadData(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each call would add another divider; it is called once, from onCreate.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        adapter = new DziennikiAdapter(this);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        userStorage.removeDzienniki();
        userStorage.setReload(false);
        // This check also keeps adapter.clear() from running while the adapter is null, since the
        // adapter only exists once a key is stored.
        if (!userStorage.getApikey().equals("")) {
            adapter.clear();
            // The cached list is shown first so the screen has content offline; a fresh reply
            // replaces it, because getDzienniki clears the adapter before requesting.
            if (!Objects.equals(userStorage.getDziennikijson(), "")) {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<items>>() {
                }.getType();
                List<items> list = gson.fromJson(userStorage.getDziennikijson(), listType);
                load(list);
            }
            if (NetworkUtils.isNetworkConnected(this)) {
                // A new dialog is created on each resume, and onPause dismisses it.
                pd = new ProgressDialog(this);
                pd.setMessage("Ładowaine");
                pd.setCancelable(true);
                pd.show();
                getDzienniki();
            }
        }
    }

    /**
     * The pending request and its dialog end with the screen; onResume starts them again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (call != null) {
            call.cancel();
        }
        if (pd != null) {
            pd.dismiss();
        }
    }

    @OnClick(R.id.imageView6)
    public void onViewClicked() {
        Intent intent =new Intent(this,DodajWypraweActivity.class);
        intent.putExtra("id","-1");
        startActivity(intent);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result returns before the Intent is read. Only request code 1123 with
        // RESULT_OK and action "refresh" is handled.
        if (resultCode == RESULT_CANCELED) {
            return;
        } else if (requestCode == 1123) {
            if (resultCode == RESULT_OK) {
                String touch = data.getStringExtra("action");
                if (touch.equals("refresh")) {
                    // Refreshes by starting a new copy of this screen and finishing this one,
                    // instead of reloading in place.
                    startActivity(new Intent(this, DziennikActivity.class));
                    DziennikActivity.this.finish();
                }
            }
        }
    }

    public void getDzienniki(){
        // The null check allows a call before loadData has created the adapter.
        if (adapter!=null) {
            adapter.clear();
        }
        // The device's ANDROID_ID is sent as user[device], next to the stored user id and key.
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        MultipartBody multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getFishingLogs")
                .addFormDataPart("sk", "YOUR_SK_HERE")
                .addFormDataPart("user[id]", userStorage.getUser_id())
                .addFormDataPart("user[key]", userStorage.getApikey())
                .addFormDataPart("user[device]", android_id)
                .build();

        call = api.request(multipartBuilder);
        call.enqueue(new retrofit2.Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> result) {
                // The dialog is dismissed on every reply, but only a 2xx body is loaded;
                // requireNonNull throws if that body is missing.
                pd.dismiss();
                if (result.isSuccessful()) {
                    load(Objects.requireNonNull(result.body()).items);
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                // A request cancelled in onPause leaves the dialog of the next one alone.
                if (!call.isCanceled()) {
                    pd.dismiss();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Ignores a click whose row no longer has a position, for example one that is being
        // removed.
        if (position == RecyclerView.NO_POSITION) return;
        String id = itemslist.get(position).id;
        if (id==null){
            getDzienniki();
        }
        // An id such as "5" opens DziennikDetails with "id" = "5"; an id such as "0" asks for the
        // list again instead.
        if (Integer.parseInt(id)>=1){
            Intent intent = new Intent(DziennikActivity.this,DziennikDetails.class);
            intent.putExtra("id",id);
            startActivity(intent);
        }else {
            getDzienniki();
        }
    }

    public void load(List<pl.brarelor.angler.api.pojo.items> list){
        // An empty list leaves the adapter, itemslist and the cache untouched, so an empty reply
        // keeps the last saved entries.
        if (list.size()>0) {
            List<items> l = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String id = list.get(i).id;
                // Null ids are skipped before parseInt. For example, ids ["3", null, "0"] leave
                // only "3".
                if (!Objects.equals(id, null)) {
                    if (Integer.parseInt(id) >= 1) {
                        l.add(list.get(i));
                    }
                }
            }
            // itemslist and the adapter receive the same filtered list, so click positions map to
            // the right ids.
            itemslist = l;
            adapter.setlist(l);
            Gson gson = new Gson();
            String json = gson.toJson(l);
            // The filtered list is cached, and it is what onResume reads back.
            userStorage.saveDzienniki(json);
        }
    }
}
