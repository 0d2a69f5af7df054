package pl.brarelor.angler.ui.activity.dziennik.details;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.pojo.fishes;
import pl.brarelor.angler.api.pojo.item;
import pl.brarelor.angler.api.pojo.response;
import pl.brarelor.angler.ui.activity.dziennik.EdytujRybe.EdytujRybeActivity;
import pl.brarelor.angler.ui.activity.dziennik.PokazRybe.PokazRybeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One trip of the fishing log (its id in the "id" extra): the fishery, the dates and the fish
 * caught. A fish opens PokazRybeActivity with its position; the add button opens
 * EdytujRybeActivity for a new fish. The trip is fetched again on every resume, so it is current
 * when those screens return.
 */
public class DziennikDetails extends AppCompatActivity implements DziennikDetailsAdapter.ItemClickListener {
    @Inject
    API api;
    @Inject
    UserStorage userStorage;
    @BindView(R.id.fisheryname)
    TextView fisheryname;
    @BindView(R.id.dates)
    TextView dates;
    @BindView(R.id.fishlist)
    RecyclerView fishlist;
    @BindView(R.id.addfish)
    Button addfish;

    String dziennik_id;
    List<fishes> fishes = new ArrayList<>();
    private DziennikDetailsAdapter adapter;
    private Call<response> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dziennik_details);
        ButterKnife.bind(this);
        App.component.inject(this);
        dziennik_id = getIntent().getStringExtra("id");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Wyprawa");
        fishlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DziennikDetailsAdapter(this);
        adapter.setClickListener(this);
        fishlist.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDziennik(dziennik_id);
    }

    /**
     * Asks for the trip as the other fishing-log screens do: params[id] is the trip id, and the
     * caller is identified by the stored user id, key and ANDROID_ID.
     */
    public void getDziennik(String id) {
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getFishingLog")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[public]", "0")
                .addFormDataPart("params[id]", id)
                .addFormDataPart("user[id]", userStorage.getUser_id())
                .addFormDataPart("user[key]", userStorage.getApikey())
                .addFormDataPart("user[id_device]", android_id)
                .build();
        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                if (response.isSuccessful() && response.body() != null && response.body().item != null
                        && response.body().item.size() > 0) {
                    load(response.body().item);
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Shows the trip and caches its JSON under its id, where PokazRybeActivity and
     * EdytujRybeActivity read it. The fresh copy makes a pending reload done, so the flag is
     * cleared.
     */
    private void load(List<item> resp) {
        userStorage.saveDziennikID(resp.get(0).id, new Gson().toJson(resp));
        userStorage.setReload(false);
        item trip = resp.get(0);
        fisheryname.setText(trip.fishery_name);
        dates.setText(trip.start_date + " - " + trip.end_date);
        fishes.clear();
        if (trip.fishes != null) {
            fishes.addAll(trip.fishes);
        }
        adapter.setlist(fishes);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, PokazRybeActivity.class);
        intent.putExtra("id", dziennik_id);
        intent.putExtra("position", String.valueOf(position));
        startActivity(intent);
    }

    /**
     * Opens the form for a new fish: the trip id and no position.
     */
    @OnClick(R.id.addfish)
    public void onViewClicked() {
        Intent intent = new Intent(this, EdytujRybeActivity.class);
        intent.putExtra("id", dziennik_id);
        startActivity(intent);
    }
}
