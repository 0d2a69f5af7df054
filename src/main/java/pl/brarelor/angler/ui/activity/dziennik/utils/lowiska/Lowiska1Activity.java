/*
 * Screen for choosing a fishery for a trip. The activity asks LowiskaListaManager for the list
 * while it is started, and the manager hands it back through showLowiska. A tap on a row looks the
 * fishery up in the list last shown, stores it in UserStorage and closes the screen. The manager
 * only delivers to the activity between onAttach (in onStart) and onStop.
 */
package pl.brarelor.angler.ui.activity.dziennik.utils.lowiska;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.pojo.lowiska;
import pl.brarelor.angler.ui.fragments.lowiska.LowiskaAdapter;

/**
 * Fishery picker for a new trip: a tap stores the fishery in UserStorage (setFishery) and closes
 * the list.
 */
public class Lowiska1Activity extends AppCompatActivity implements LowiskaAdapter.ItemClickListener {
    /**
     * Filled by App.component.inject in onCreate; onStart relies on it already being set.
     */
    @Inject
    LowiskaListaManager lowiskaListaManager;
    @Inject
    UserStorage userStorage;

    private LowiskaAdapter adapter;
    /**
     * Starts empty, so a tap before the first reply has no row to look up.
     */
    private List<lowiska> lowiskalist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lowiska1);
        // Injection runs in onCreate, which comes before onStart, where the manager is first used.
        App.component.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.dziennik_choose_fishery);

        RecyclerView recyclerView = findViewById(R.id.main_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new LowiskaAdapter(this);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching before loadLowiska lets the reply find this activity. The manager drops a
        // reply that arrives while no activity is attached.
        lowiskaListaManager.onAttach(this);
        lowiskaListaManager.loadLowiska();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaching here makes a reply that arrives after the screen stops get dropped, rather
        // than touching a stopped activity.
        lowiskaListaManager.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void showLowiska(List<lowiska> items) {
        // Kept so that onItemClick can turn an adapter position into the fishery shown at that
        // row.
        lowiskalist = items;
        adapter.clear();
        adapter.setLowiskalist(items);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the list passed to the last showLowiska, the same order the adapter
        // was given.
        lowiska chosen = lowiskalist.get(position);
        userStorage.setFishery(chosen.name, chosen.id, chosen.lat, chosen.lon);
        finish();
    }
}
