/*
 * Shows a horizontal list of nearby fisheries, opens a details screen for a tapped row, and opens
 * a map of all fisheries from the "wszystkie" view. Each onResume builds a new adapter and reads
 * cached JSON under "lowiska_fragment". Non-empty cached data is shown directly. Otherwise loadLoc
 * asks LowiskaManager to fetch, and the manager delivers the result to showLowiska, which caches
 * it when action is "api". The manager holds this fragment only between onStart and onStop. Bus
 * events handled by getloc trigger further fetches for the event's coordinates.
 */
package pl.brarelor.angler.ui.fragments.lowiska;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.johnnylambada.location.LocationProvider;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.pojo.lowiska;
import pl.brarelor.angler.getLocation;
import pl.brarelor.angler.tools.DatabaseHelper;
import pl.brarelor.angler.tools.EventBus;
import pl.brarelor.angler.ui.activity.Lowiska.Maps.MapsLowiskaActivity;
import pl.brarelor.angler.ui.activity.Lowiska.details.LowiskaDetailsActivity;

public class LowiskaFragment extends Fragment implements LowiskaAdapter.ItemClickListener {

    @Inject
    LowiskaManager lowiskaManager;
    @Inject
    UserStorage userStorage;

    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.rcview)
    RecyclerView recyclerView;
    @BindView(R.id.placeholder)
    TextView placeholder;

    @BindView(R.id.wszystkie)
    TextView wszystkie;
    /**
     * Rebuilt on every onResume and null before the first one, which is why showLowiska checks it.
     */
    private LowiskaAdapter adapter;
    private DatabaseHelper databaseHelper;
    /**
     * Tells showLowiska where the data came from: "api" means write the received list to the
     * cache, and "db" means it was read from there.
     */
    String action = "api";

    private LocationProvider locationProvider;

    double latitude = 0;
    double longitude = 0;

    public LowiskaFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields before the fragment's start and resume callbacks use
        // lowiskaManager and userStorage.
        App.component.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lowiska, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Created here because onResume, which runs later, reads the cache through it.
        databaseHelper = new DatabaseHelper(getActivity());
    }

    private void getLocc() {
    }

    @Override
    public void onItemClick(View view, int position) {
        // Skips the -1 position reported for a row that is no longer bound, since getItem would
        // throw on it.
        if (position == RecyclerView.NO_POSITION) return;
        Intent newIntent = new Intent(getActivity(), LowiskaDetailsActivity.class);
        newIntent.putExtra("id", adapter.getItem(position));
        startActivity(newIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh layout manager and adapter on each resume mean the list starts empty and the
        // scroll position is reset. The click listener is attached before any data arrives.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new LowiskaAdapter(getActivity());
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);

        // cached list is used when present, otherwise it is fetched for the current location
        String lowiskaString = databaseHelper.get("lowiska_fragment");
        // A missing entry and an empty string both lead to a fetch, and only non-empty text is
        // parsed.
        if (lowiskaString == null) {
            action = "api";
            Log.d("loaded", "from internet");
            loadLoc();
        } else {
            if (lowiskaString.length() > 0) {
                Gson gson = new Gson();

                Type listType = new TypeToken<List<lowiska>>() {
                }.getType();
                // Guava's TypeToken supplies the generic List<lowiska> type that Gson needs to
                // rebuild the element objects.
                List<lowiska> lowiskaObjects = gson.fromJson(lowiskaString, listType);
                // Set before showLowiska so the list just read is not written back to the cache.
                action = "db";
                this.showLowiska(lowiskaObjects);
                Log.d("loaded", "from db");
            } else {
                action = "api";
                loadLoc();
            }
        }
    }


    // outside Poland the fixed fallback coordinates are used
    private void loadLoc() {
        double lat = userStorage.getLatitude();
        double lon = userStorage.getLongitude();

        Geocoder gcd = new Geocoder(getActivity(), Locale.getDefault());
        List<Address> addresses = null;
        // Only the first geocoder result is checked, by its country code, which does not depend on
        // the locale. The fallback coordinates are also used when no address is found (null or an
        // empty list) or the lookup throws IOException.
        try {
            addresses = gcd.getFromLocation(lat, lon, 1);

            if (addresses != null && addresses.size() > 0) {
                if ("PL".equals(addresses.get(0).getCountryCode())) {
                    lowiskaManager.loadLowiska(userStorage.getLatitude(), userStorage.getLongitude());
                } else {
                    // The same fallback coordinates appear in all three fallback branches, so
                    // changing them means editing each one.
                    lowiskaManager.loadLowiska(54.3500000, 18.6666667);
                }
            } else {
                lowiskaManager.loadLowiska(54.3500000, 18.6666667);
            }
        } catch (IOException e) {
            e.printStackTrace();
            lowiskaManager.loadLowiska(54.3500000, 18.6666667);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The manager keeps this fragment from here until onStop. onResume runs after onStart, so
        // the fetch it triggers can reach showLowiska.
        lowiskaManager.onAttach(this);
        EventBus.get().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the manager's fragment reference, so a response that arrives later is dropped. It
        // also unregisters the manager from its bus.
        lowiskaManager.onStop();
        EventBus.get().unregister(this);
    }

    public void showLowiska(List<lowiska> items) {
        // Caching follows whatever action holds when the list arrives. After a cache load it stays
        // "db", so a later fetch from getloc is shown but not saved. The full list, including
        // entries with a null id, is stored before filtering.
        if (action.equals("api")) {
            Gson gson = new Gson();
            String json = gson.toJson(items);
            databaseHelper.insertPreload("lowiska_fragment", json);
        }
        List<lowiska> itemsPokazac = new ArrayList<>();
        recyclerView.setVisibility(View.VISIBLE);
        // An empty list is still cached as "[]" when action is "api". The next onResume parses
        // that as valid data instead of fetching, and the adapter is left unchanged.
        if (items.size() == 0) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            // Entries with a null id are left out, so every shown row has an id for getItem to
            // pass to the details screen.
            if (items.get(i).id != null) {
                itemsPokazac.add(new lowiska(
                        items.get(i).id,
                        items.get(i).image,
                        items.get(i).name,
                        items.get(i).lat,
                        items.get(i).lon,
                        items.get(i).distance
                ));
            }
        }
        if (adapter != null) {
            // Clearing first turns the appending setLowiskalist into a replacement.
            adapter.clear();
            adapter.setLowiskalist(itemsPokazac);
        }
    }

    @Subscribe
    public void getloc(getLocation locacja) {
        // Fetches directly for the event's coordinates, without the country check that loadLoc
        // does.
        lowiskaManager.loadLowiska(locacja.getLatitude(), locacja.getLongitude());
    }

    @OnClick(R.id.wszystkie)
    public void onViewClicked() {

        Intent newIntent = new Intent(getActivity(), MapsLowiskaActivity.class);
        // The map activity receives "all" under the "data" key.
        newIntent.putExtra("data", "all");
        startActivity(newIntent);
    }
}
