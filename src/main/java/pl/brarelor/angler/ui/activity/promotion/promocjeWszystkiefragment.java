package pl.brarelor.angler.ui.activity.promotion;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.api.pojo.response;
import pl.brarelor.angler.tools.DatabaseHelper;
import pl.brarelor.angler.tools.EventBus;
import pl.brarelor.angler.ui.activity.Article.PaginationScrollListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists promotions in a paged RecyclerView. Every loaded batch is appended to itemsList, and the
 * whole accumulated list is stored as JSON under "promo_fragment", which loadPage reads before
 * it asks the API.
 */
public class promocjeWszystkiefragment extends Fragment {

    @Inject
    API api;
    @BindView(R.id.main_recycler)
    RecyclerView rv;
    @BindView(R.id.main_progress)
    ProgressBar progressBar;
    PromAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * The scroll listener reads these flags. isLoading is set when a page is requested and is
     * cleared in loadNextPage, or in error when the request fails.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 1;
    /**
     * PAGE_START is a static constant, so it already holds 0 when this instance field is
     * initialised, even though it is declared below.
     */
    private int currentPage = PAGE_START;
    private static final int PAGE_START = 0;
    private static final String TAG = "MainActivity";
    private Call<response> call;
    Unbinder unbinder;
    private static final String Listss = "listss";
    ProgressDialog progressDialog;
    String id;
    DatabaseHelper databaseHelper;
    List<items> itemsList = new ArrayList<>();

    private static final String ARG_POSITION = "position";

    private int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.component.inject(this);
        databaseHelper = new DatabaseHelper(getActivity());
        progressDialog = new ProgressDialog(getActivity());
    }

    @Override
    public void onResume() {
        // Registered only while resumed; the matching unregister in onPause keeps each register
        // paired with one unregister.
        EventBus.get().register(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        EventBus.get().unregister(this);
        super.onPause();
    }


    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_card, container, false);
        unbinder = ButterKnife.bind(this, root);
        adapter = new PromAdapter(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Set before the delayed load so the listener does not request another page during
                // the 1000 ms wait.
                isLoading = true;
                currentPage += 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadPage();
                    }
                }, 1000);
            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        // The first load is posted 1000 ms later on the main thread, after the adapter and layout
        // manager are in place.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadPage();
            }
        }, 1000);
        return root;

    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    /**
     * Does nothing once the fragment is detached. With currentPage 0, a loading footer is always
     * added after the first page.
     */
    public void loadFirstPage(List<items> promotions) {
        List<items> source = createArrays(promotions);
        if(getActivity() != null) {
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            adapter.addAll(source);
            itemsList.addAll(source);
            // Serialises the full accumulated list, not only this batch.
            String inputJsonString = new Gson().toJson(itemsList);
            databaseHelper.insertPreload("promo_fragment", inputJsonString);
            if (currentPage <= TOTAL_PAGES) adapter.addLoadingFooter();
            else isLastPage = true;
        }
    }

    /**
     * Copies only image, name, price_old, price_new and link into new items, so other fields such
     * as id are not carried over. Empty input gives an empty list.
     */
    public static List<items> createArrays(List<items> model) {
        List<items> sources = new ArrayList<>();
        for (int i = 0; i < model.size(); i++) {
            sources.add(new items(model.get(i).image, model.get(i).name, model.get(i).price_old, model.get(i).price_new, model.get(i).link));
        }
        return sources;
    }

    private void loadNextPage(List<items> promotions) {
        List<items> source = createArrays(promotions);
        // Counted before the footer is removed and the batch is added. For example, 20 rows scroll
        // to position 21.
        int size = adapter.getItemCount();
        adapter.removeLoadingFooter();
        isLoading = false;
        adapter.addAll(source);
        itemsList.addAll(source);
        String inputJsonString = new Gson().toJson(itemsList);
        databaseHelper.insertPreload("promo_fragment", inputJsonString);
        linearLayoutManager.scrollToPosition(size+1);
        // Marks the last page when currentPage equals TOTAL_PAGES, the page count of the latest
        // response.
        if (currentPage != TOTAL_PAGES) adapter.addLoadingFooter();
        else isLastPage = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * For the first page, a non-empty cached JSON string is used instead of the network. A null or
     * empty value, or a later page, falls through to loadPromo.
     */
    public void loadPage() {
        String val = databaseHelper.get("promo_fragment");
        int size = adapter.getItemCount();
        if(val != null && size == 0) {
            if(val.length() > 0){
                List<items> temp = new Gson().fromJson(val, new TypeToken<List<items>>(){}.getType());
                if(size == 0){
                    loadFirstPage(temp);
                }else{
                    loadNextPage(temp);
                }
                Log.d("loaded", "from db");
            }
            else{
                loadPromo();
                Log.d("loaded", "from api");
            }
        }else{
            loadPromo();
            Log.d("loaded", "from api");
        }
    }
    public void loadPromo() {
        final int size = adapter.getItemCount();

        // The offset is the number of promotions shown, the loading footer not counted, with a
        // limit of 20. For example, 0 rows gives offset 0 and 20 rows plus the footer give 20.
        MultipartBody postData = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getPromotions")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[limit]", "20")
                .addFormDataPart("params[offset]", String.valueOf(size > 0 ? size - 1 : 0))
                .build();

        call = api.request(postData);

        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> result) {
                // Non-2xx responses and failures go to error. A successful response without a body
                // throws NullPointerException.
                if (result.isSuccessful()) {
                    TOTAL_PAGES = Objects.requireNonNull(result.body()).pages;
                    // size was captured when the request was sent, not when the response arrived.
                    if (size == 0) {
                        loadFirstPage(Objects.requireNonNull(result.body()).items);
                    } else {
                        loadNextPage(Objects.requireNonNull(result.body()).items);
                    }
                } else {
                    error();
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                error();
            }
        });
    }

    /**
     * A failed page is told to the user. The loading row stays, as loadNextPage removes it before
     * adding the rows, and the next scroll asks for the page again.
     */
    public void error() {
        if(getActivity() != null) {
            Toast.makeText(getActivity(), "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
            if (adapter.getItemCount() > 0) {
                currentPage -= 1;
            }
            isLoading = false;
        }
    }

}
