/*
 * Shows a horizontal strip of articles, read either from a JSON copy cached in the local database
 * or fetched through ArticleManager. Each resume builds a fresh adapter and picks the source: a
 * non-empty cached string is parsed and shown at once, otherwise a request is sent and its answer
 * reaches showNews, which stores it under the same key. The manager holds the fragment only
 * between onStart and onStop, so network results arrive only while the fragment is started. A
 * click maps the adapter position back into results to open the details screen, and the header
 * link opens the full list.
 */
package pl.brarelor.angler.ui.fragments.article;

import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.tools.DB.Article.ArticleDBHandlerFragment;
import pl.brarelor.angler.tools.DatabaseHelper;
import pl.brarelor.angler.ui.activity.Article.Article.ArticlesActivity;
import pl.brarelor.angler.ui.activity.Article.details.ArticleDetailsActivity;

public class ArticleFragment extends Fragment implements ArticleAdapter.ItemClickListener {


    @BindView(R.id.wszystkie)
    TextView wszystkie;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.rcview)
    RecyclerView recyclerView;
    private ArticleDBHandlerFragment articleDB;
    List<items> articledbList = new ArrayList<>();
    private List<items> results;
    private ArticleAdapter adapter;
    @Inject
    UserStorage userStorage;
    @Inject
    ArticleManager articleManager;
    DatabaseHelper databaseHelper;
    // "api" when the list comes from the network and should be cached, "db" when read from the cache
    String action = "api";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills articleManager and userStorage; it must run before onStart, which calls
        // articleManager.
        App.component.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_articles, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        // The helper is created only here, so onResume and showNews depend on the view having been
        // created first.
        databaseHelper = new DatabaseHelper(getActivity());

    }

    @Override
    public void onResume() {
        super.onResume();
        // The layout manager and adapter are rebuilt on every resume, so the strip stays empty
        // until showNews fills the new adapter.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(llm);
        adapter = new ArticleAdapter(getActivity());
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        // Same key that showNews writes to, so a list fetched once is read back on later resumes.
        String json = databaseHelper.get("articles_fragment");
        Log.d("asdf", String.valueOf(json));
        if (json != null) {
            // A stored empty string counts as no cache and falls through to the network request.
            if (json.length() > 0) {
                results = new Gson().fromJson(json, new TypeToken<List<items>>() {
                }.getType());
                // Setting "db" before showNews stops it from writing the same JSON back into the
                // database.
                action = "db";
                showNews(results);
                Log.d("loaded", "from db");
            } else {
                action = "api";
                articleManager.loadArticle();
            }
        } else {
            action = "api";
            Log.d("loaded", "from internet");
            articleManager.loadArticle();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // NO_POSITION comes when the row was removed or the data changed before the click was
        // handled.
        if (position == RecyclerView.NO_POSITION) return;
        if(results == null)
        {
            return;
        }
        if (results.get(position) == null) {
            return;
        } else {
            Intent article = new Intent(getActivity(), ArticleDetailsActivity.class);
            // Positions in results line up with adapter rows because showNews builds the adapter
            // list from results in the same order.
            article.putExtra("id", results.get(position).id);
            startActivity(article);
        }

    }

    /**
     * Attaches on every start so that network results reach showNews, and detaches on every stop.
     */
    @Override
    public void onStart() {
        super.onStart();
        articleManager.onAttach(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        articleManager.onStop();
    }





    public void showNews(List<items> results) {
        this.results = results;

        // Only network results are saved; for example, a first run with no stored row fetches from
        // the API, saves the JSON here, and the next resume reads it with action "db".
        if(action.equals("api")) {
            String json = new Gson().toJson(results);

            databaseHelper.insertPreload("articles_fragment", json);
        }

        List<items> arr = new ArrayList<>();
        // The adapter exists only after the first onResume, so a result arriving earlier updates
        // results but no rows.
        if (adapter != null)
            adapter.setArticlelist(results);

        // The adapter ends up holding only arr: clear drops what the previous call added, and the
        // later setArticlelist adds the copies and refreshes the list.
        if (adapter != null)
            adapter.clear();
        // Each row takes the intro image of the first entry in images. An article with an empty
        // images list gets no image.
        for (int i = 0; i < results.size(); i++) {
            arr.add(new items(results.get(i).id,results.get(i).catid, results.get(i).title, results.get(i).images.isEmpty() ? null : results.get(i).images.get(0).getImageIntro(), results.get(i).category_title, results.get(i).from_url, results.get(i).url));
        }
        if (adapter != null)
            adapter.setArticlelist(arr);

    }

    @OnClick(R.id.wszystkie)
    public void onViewClicked() {
        // Opens the screen with all articles.
        startActivity(new Intent(getActivity(), ArticlesActivity.class));
    }

}
