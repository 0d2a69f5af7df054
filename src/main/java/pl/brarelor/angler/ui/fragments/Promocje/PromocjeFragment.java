/*
 * Shows a horizontal strip of promotion items. It takes them from a JSON copy in the local
 * database when one exists, and otherwise fetches them through PromocjeManager. onStart attaches
 * the fragment to the manager and onStop detaches it, so a fetch started in onResume reaches show
 * or error only while the fragment is started. show writes fresh API results back under the cache
 * key, fills the adapter, and keeps the list that onItemClick uses to open each item's link.
 */
package pl.brarelor.angler.ui.fragments.Promocje;

import android.content.Intent;
import android.net.Uri;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.reflect.TypeToken;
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
import pl.brarelor.angler.ui.activity.promotion.PromocjeWszystkieActivity;

public class PromocjeFragment extends Fragment  implements PromocjeAdapter.ItemClickListener {

    @BindView(R.id.niezb)
    TextView niezb;
    @BindView(R.id.wszystkie)
    TextView wszystkie;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.rcview)
    RecyclerView recyclerView;
    @BindView(R.id.rel)
    RelativeLayout rel;
    private PromocjeAdapter adapter;

    @Inject
    UserStorage userStorage;
    @Inject
    PromocjeManager promocjeManager;
    private DatabaseHelper databaseHelper;
    /**
     * The list currently shown; onItemClick indexes into it, so it must match the adapter's rows.
     */
    List<items> itemsList = new ArrayList<>();
    /**
     * Tells show where its list came from: only lists marked "api" are written to the database.
     */
    String action="api";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.component.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promocje, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Created here because it needs the activity; onResume reads from it, which relies on
        // onViewCreated having run first.
        databaseHelper = new DatabaseHelper(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh layout manager and adapter are built on every resume, so the strip is rebuilt
        // from the cache or the network each time the fragment comes back.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(llm);
        adapter = new PromocjeAdapter(getActivity());
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        // show writes to this same key, so once a non-empty list is stored, later resumes read it
        // and do not call loadPromo.
        String savedJSON = databaseHelper.get("promo_fragment");
        adapter.getItemCount();
        // A null saved value and an empty one both lead to a network load.
        if (savedJSON != null) {
            if (savedJSON.length() > 0) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic List<items> type, so Gson
                // builds items objects rather than plain maps.
                Type type = new TypeToken<List<items>>() {
                }.getType();
                List<items> cachedItems = gson.fromJson(savedJSON, type);
                // Set before show() so a cached list is never written back to the cache.
                action="db";
                show(cachedItems);
                Log.d("loaded", "from db");
            } else {
                action="api";
                promocjeManager.loadPromo();
                Log.d("loaded", "from api");
            }
        } else {
            action="api";
            promocjeManager.loadPromo();
            Log.d("loaded", "from api");
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // A click on a row whose adapter position is no longer known reports NO_POSITION, which is
        // not a valid list index.
        if (position == RecyclerView.NO_POSITION) return;
        // The item's link is parsed into a URI and handed to any app that can view it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(itemsList.get(position).getLink())));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching here, before onResume calls loadPromo, lets the response find this fragment.
        promocjeManager.onAttach(PromocjeFragment.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // After this, responses that arrive are dropped, and the manager leaves the bus.
        promocjeManager.onStop();
    }

    public void show(List<items> items) {
        if(action.equals("api")) {
            // The cache gets only the arriving items, whatever itemsList held before.
            itemsList.clear();
            itemsList.addAll(items);
            String itemsListJSON = new Gson().toJson(itemsList);
            databaseHelper.insertPreload("promo_fragment", itemsListJSON);
        }
        // From here on itemsList is the caller's list itself, so onItemClick indexes the same
        // items the adapter received.
        itemsList=items;
        // The adapter appends, so it is cleared first and its rows match itemsList.
        adapter.clear();
        adapter.setPromocjelist(items);
    }

    public void error() {
        // Shown both for an unsuccessful response and for a failed call.
        Toast.makeText(getActivity(), "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.wszystkie)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), PromocjeWszystkieActivity.class));
    }
}
