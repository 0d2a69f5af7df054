/*
 * Loads articles for an id received on the event bus, 20 per page, and feeds them into a
 * FilmyAdapter with a loading footer. An ArticleID event resets paging and calls loadArticle,
 * which posts a form request with the offset for currentPage. The response sets TOTAL_PAGES and
 * goes to loadFirstPage when the list was empty when the request was built, or to loadNextPage
 * otherwise. When the scroll listener asks for more, loadMoreItems advances currentPage and calls
 * loadArticle a second later. currentPage, TOTAL_PAGES, isLoading and isLastPage are shared by the
 * scroll listener, the request callbacks and the event handler.
 */
package pl.brarelor.angler.ui.nav.Dragon.Filmy.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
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

import io.reactivex.annotations.NonNull;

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
import pl.brarelor.angler.ui.activity.Article.PaginationScrollListener;
import pl.brarelor.angler.ui.nav.Dragon.Filmy.FilmyAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilmyFragment extends Fragment {

    private static final String Listss = "listss";
    private static final int PAGE_START = 1;
    /**
     * True from the moment loadMoreItems schedules a page until that page arrives or fails; the
     * scroll listener reads it through isLoading().
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Holds 1 until a successful response replaces it with the body's pages count.
     */
    private int TOTAL_PAGES = 1;
    private int currentPage = PAGE_START;
    private static final String TAG = "MainActivity";
    @Inject
    API api;
    LinearLayoutManager linearLayoutManager;
    FilmyAdapter adapter;

    @BindView(R.id.main_recycler)
    RecyclerView rv;
    @BindView(R.id.main_progress)
    ProgressBar progressBar;
    ProgressDialog progressDialog;
    Unbinder unbinder;
    /**
     * The latest request, kept so a new id or onDestroy can cancel it.
     */
    private Call<response> call;
    /**
     * Runs the delayed loads posted by loadMoreItems; clearing it drops any load not yet started.
     */
    private final Handler handler = new Handler();
    String id;
    /**
     * The fragment argument representing the position.
     */
    private static final String ARG_POSITION = "position";

    /**
     * The fragment's position.
     */

    private int position;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills api before any request can be built.
        App.component.inject(this);
        progressDialog = new ProgressDialog(getActivity());
        db = new ArticleDbHandlerActivity(getActivity());
    }
    @Override
    public void onResume() {
        // Registered only between onResume and onPause, so ArticleID events posted while paused do
        // not reach this fragment.
        EventBus.get().register(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        EventBus.get().unregister(this);
        super.onPause();
    }
    @Subscribe
    public void onMyEvent(ArticleID event) {
        id = event.getId();
        // A page still on its way, or still waiting to be asked for, belongs to the old id, so it
        // must not reach the new list.
        if (call != null) call.cancel();
        handler.removeCallbacksAndMessages(null);
        // After clear the count is zero, so the load below runs for every event and asks for the
        // first page with offset 0.
        if(adapter.getItemCount() > 0)
        {
            adapter.clear();
            isLoading = false;
            isLastPage = false;
            currentPage = PAGE_START;
        }
        if(adapter.getItemCount() == 0)
        {

            loadArticle();

        }
    }

    private ArticleDbHandlerActivity db;

    public FilmyFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new FilmyAdapter(getActivity());

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());

        rv.setAdapter(adapter);

        rv.addOnScrollListener(new PaginationScrollListener( linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                Log.d("ppp", String.valueOf(currentPage));
                Log.d("ppp", String.valueOf(TOTAL_PAGES));
                // Fewer than 20 rows means the first page was not full, so no further page is
                // requested.
                if(adapter.getItemCount() >= 20) {
                    // isLoading and the page number change at once, so the listener stops asking
                    // during the one-second wait and loadArticle computes the next page's offset.
                    isLoading = true;
                    currentPage = currentPage + 1;

                    // Defines the code block that will
                    // get executed at the end of the interval.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            loadArticle(); //fetch new data
                        }
                        // Define the interval length here.
                    }, 1000);

                }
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



        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
    }

    public void loadFirstPage(List<items> itemsList) {
        adapter.addAll(createArrays(itemsList));
        // The footer stays while pages remain after currentPage. Otherwise isLastPage tells the
        // scroll listener to stop.
        if (currentPage < TOTAL_PAGES) {
            adapter.addLoadingFooter();
        } else isLastPage = true;
    }

    /**
     * Copies each item using the intro image of its first images entry. An item with an empty
     * images list gets no image, and the row shows the placeholder.
     */
    public static List<items> createArrays(List<items> itemsList) {
        List<items> list = new ArrayList<>();

        for (int i = 0; i < itemsList.size(); i++) {
            list.add(new items(
                    itemsList.get(i).id,
                    itemsList.get(i).catid,
                    itemsList.get(i).title,
                    itemsList.get(i).images.isEmpty() ? null : itemsList.get(i).images.get(0).getImageIntro(),
                    itemsList.get(i).category_title,
                    itemsList.get(i).from_url,
                    itemsList.get(i).url
            ));

        }

        return list;
    }

    private void loadNextPage(List<items> itemsList) {
        List<items> newItems = createArrays(itemsList);
          // The footer is removed before appending, so it ends up last again when re-added.
          adapter.removeLoadingFooter();
        isLoading = false;
            adapter.addAll(newItems);
            // e.g. with TOTAL_PAGES 3, page 2 re-adds the footer while page 3 sets isLastPage and
            // leaves it off.
            if (currentPage != TOTAL_PAGES) {
                adapter.addLoadingFooter();
            } else isLastPage = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rv and progressBar through the ButterKnife binding.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Stops any request still running and any delayed load, so no callback touches the
        // fragment after destruction.
        if (call != null) call.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void loadArticle()
    {
        int offset = 0;
        // Includes the footer row; captured here and read again in the callback to choose between
        // the first-page and next-page paths.
        int itemCount = adapter.getItemCount();
        if(itemCount>0) {
            // 20 rows per page, so currentPage 3 gives offset 40; an empty list always asks from
            // offset 0.
            offset = (currentPage -1)* 20;
        }
        else
        {
            offset = 0;
        }

        // Form fields ask for JSON from getArticles, with a limit of 20 matching the page size
        // used for offset and in loadMoreItems.
        MultipartBody requestBody = new MultipartBody
                .Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getArticles")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[limit]", "20")
                .addFormDataPart("params[id]",String.valueOf(id))
                .addFormDataPart("params[offset]",String.valueOf(offset)).build();

        // Stored before enqueue so a later event or onDestroy can cancel this request.
        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {

                // Only a successful response is handled; requireNonNull throws
                // NullPointerException if its body is null.
                if (response.isSuccessful()) {

                    TOTAL_PAGES = Objects.requireNonNull(response.body()).pages;
                    Log.d("totalpages", String.valueOf(TOTAL_PAGES));




                    // itemCount is the count from when the request was built, not the current one.
                    if(itemCount == 0)
                    {

                        loadFirstPage(Objects.requireNonNull(response.body()).items);
                    }
                    else
                    {
                        loadNextPage(Objects.requireNonNull(response.body()).items);
                    }

                    }


            }

            // A failed next page keeps the footer and steps back a page, so the next scroll asks
            // for the same page again. A call cancelled by a new id or by onDestroy tells no one.
            @Override
            public void onFailure(@NonNull Call<response> call, Throwable t) {
                if (call.isCanceled()) return;
                if (isLoading) currentPage = currentPage - 1;
                isLoading = false;
                // Shows a short error message to the user.
                Toast.makeText(getActivity(), "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
