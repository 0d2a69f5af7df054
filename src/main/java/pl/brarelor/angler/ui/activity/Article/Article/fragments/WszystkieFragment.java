/*
 * Shows a paged list of articles for the category most recently announced by an ArticleID event.
 * onCreateView builds the adapter and a scroll listener that advances currentPage and schedules
 * loadArticle; onMyEvent resets paging and loads the first page for a new id. loadArticle asks for
 * 20 items at an offset derived from currentPage, stores the reply's page count in TOTAL_PAGES,
 * and routes the items to loadFirstPage or loadNextPage, which copy them through createArrays and
 * then add or drop the loading footer. The scroll listener and the request callbacks share
 * isLoading, isLastPage, currentPage and TOTAL_PAGES, and error rolls back a failed page.
 */
package pl.brarelor.angler.ui.activity.Article.Article.fragments;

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

import com.squareup.otto.Subscribe;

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
import pl.brarelor.angler.tools.DB.Article.ArticleDbHandlerActivity;
import pl.brarelor.angler.tools.EventBus;
import pl.brarelor.angler.ui.activity.Article.Article.ArticleID;
import pl.brarelor.angler.ui.activity.Article.PaginationAdapter;
import pl.brarelor.angler.ui.activity.Article.PaginationScrollListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WszystkieFragment extends Fragment {

    private static final String TAG = "MainActivity";
    private static final String ARG_POSITION = "position";
    private int position;
    private static final String Listss = "listss";
    @Inject
    API api;
    @BindView(R.id.main_recycler)
    RecyclerView rv;
    @BindView(R.id.main_progress)
    ProgressBar progressBar;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any request, because loadArticle uses api.
        App.component.inject(this);
        progressDialog = new ProgressDialog(getActivity());
        db = new ArticleDbHandlerActivity(getActivity());
    }


    @Override
    public void onResume() {
        EventBus.get().register(this);
        super.onResume();
    }

    /**
     * Deregister all events.
     */
    @Override
    public void onPause() {
        EventBus.get().unregister(this);
        super.onPause();
    }

    PaginationAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    private Call<response> call;
    /**
     * Holds the delayed page loads, so that onMyEvent can drop all of them with
     * removeCallbacksAndMessages(null).
     */
    private final Handler handler = new Handler();
    private ArticleDbHandlerActivity db;
    ProgressDialog progressDialog;
    /**
     * Set to true by the scroll listener before a delayed load; cleared by loadNextPage, error, or
     * a category change.
     */
    boolean isLoading = false;
    boolean isLastPage = false;
    /**
     * The page count from the latest reply; it stays 0 until the first reply arrives.
     */
    public int TOTAL_PAGES = 0;
    int currentPage = PAGE_START;
    /**
     * Static, so its value is shared by every instance of this fragment; onMyEvent sets it back to
     * 1.
     */
    static int PAGE_START = 1;
    String id;

    /**
     * Runs only between onResume and onPause, by which point onCreateView has created adapter. A
     * new category drops the pending request or page load, clears the list and resets paging state.
     */
    @Subscribe
    public void onMyEvent(ArticleID event) {
        id = event.getId();
        Log.d("asdf", String.valueOf(id));
        if (call != null) call.cancel();
        handler.removeCallbacksAndMessages(null);

        if (adapter.getItemCount() > 0) {
            adapter.clear();
            PAGE_START = 1;
            isLoading = false;
            isLastPage = false;
            TOTAL_PAGES = 0;
            currentPage = PAGE_START;
        }

        // After the clear above the list is empty, so a new category always triggers a first-page
        // load here, as does an event that arrives while the list is already empty.
        if (adapter.getItemCount() == 0) {
            loadArticle();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new PaginationAdapter(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {

                // Fewer than 20 rows means the first page was not full, so nothing more is
                // requested. Otherwise, if currentPage already exceeds TOTAL_PAGES, isLoading is
                // cleared and no request is made. Example: with TOTAL_PAGES 3 and currentPage 1,
                // currentPage becomes 2 and the delayed request uses offset 20.
                if (adapter.getItemCount() < 20) {
                } else {

                    isLoading = true;
                    if (currentPage > TOTAL_PAGES) {
                        isLoading = false;
                    } else {
                        currentPage++;
                        // Requests after a 1-second delay. isLoading stays true until loadNextPage
                        // or a failure clears it.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadArticle();
                            }
                        }, 1000);
                    }
                }
            }

            // These three getters expose the fragment's shared paging fields to the listener.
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
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the same views a second time; the Unbinder kept from onCreateView is the one
        // released in onDestroyView.
        ButterKnife.bind(this, view);
    }

    /**
     * Rows are added only while the fragment is attached. Example: with TOTAL_PAGES 3 and
     * currentPage 1 the loading footer is added; with TOTAL_PAGES 1 there is no footer and
     * isLastPage becomes true.
     */
    public void loadFirstPage(List<items> responseItems) {
        Log.d(TAG, "loadFirstPage: " + responseItems.size());
        List<items> items = createArrays(responseItems);
        if (getActivity() != null) {
            adapter.addAll(items);

            if (currentPage < TOTAL_PAGES) adapter.addLoadingFooter();
            else isLastPage = true;


        }
    }

    /**
     * Copies each item but keeps only the intro of its first image; an item with no images gets
     * no picture.
     */
    public static List<items> createArrays(List<items> items) {
        List<items> copies = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            copies.add(new items(
                    items.get(i).id,
                    items.get(i).catid,
                    items.get(i).title,
                    items.get(i).images.isEmpty() ? null : items.get(i).images.get(0).getImageIntro(),
                    items.get(i).category_title,
                    items.get(i).from_url,
                    items.get(i).url
            ));
        }
        Log.d("loadfis", String.valueOf(copies.size()));
        return copies;
    }

    /**
     * The footer is removed before the new rows are added, so the rows follow the last article and
     * the footer is added back below them.
     */
    private void loadNextPage(List<items> responseItems) {
        Log.d(TAG, "loadNextPage: " + currentPage);
        List<items> items = createArrays(responseItems);
        adapter.getItemCount();
        adapter.removeLoadingFooter();
        isLoading = false;
        adapter.addAll(items);
        // Reaching (or passing) TOTAL_PAGES marks the last page, and the footer is not added back.
        if (currentPage < TOTAL_PAGES) {
            adapter.addLoadingFooter();
        } else {
            isLastPage = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rv and progressBar; adapter and the paging fields are kept.
        unbinder.unbind();
    }

    /**
     * curSize is captured when the request is built, and the callback uses it to decide between a
     * first page and a next page. The offset is 0 for an empty list; otherwise it is (currentPage
     * - 1) * 20, so currentPage 3 gives offset 40.
     */
    public void loadArticle() {
        int curSize = adapter.getItemCount();
        int start = 0;
        if (curSize > 0) {
            start = (currentPage - 1) * 20;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getArticles")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[limit]", "20")
                .addFormDataPart("params[id]",String.valueOf(id))
                .addFormDataPart("params[offset]", String.valueOf(start));

        MultipartBody requestBody = builder.build();
        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                if (response.isSuccessful()) {
                    Log.d("ddd", String.valueOf(response.body()));
                    TOTAL_PAGES = Objects.requireNonNull(response.body()).pages;
                    Log.d("pages123", String.valueOf(TOTAL_PAGES));
                    // The decision uses the list size captured when the request was sent, not the
                    // size at reply time.
                    if (curSize == 0)
                        loadFirstPage(Objects.requireNonNull(response.body()).items);
                    else loadNextPage(Objects.requireNonNull(response.body()).items);

                } else error();

            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                Log.d("items manager", String.valueOf(t.getLocalizedMessage()));
                // A request dropped for a new category leaves its state to onMyEvent.
                if (!call.isCanceled()) error();
            }
        });
    }

    /**
     * A failed next page gives back its page number and lets the next scroll ask for it again; the
     * loading footer stays, as loadNextPage removes it before adding the rows.
     */
    private void error() {
        if (isLoading) {
            isLoading = false;
            currentPage--;
        }
        if (getActivity() != null) Toast.makeText(getActivity(), "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
    }
}
