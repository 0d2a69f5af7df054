/*
 * Shows article categories as scrollable tabs over a pager of article-list fragments, and tells
 * those fragments which category is selected. onCreate sets up the action bar and starts
 * loadCategory, which posts a form request, caches the raw JSON reply through DatabaseHelper and
 * hands it to parseJSON. parseJSON builds a home tab for category "8" plus one tab per
 * subcategory, recording each tab position's category id in map; then loadTabs attaches a
 * PagerAdapter sized to the tab count and links tabs and pager. Selected ids reach the fragments
 * as ArticleID events on the shared EventBus. loadArticle and load store at most three articles of
 * a category through ArticleDbHandlerActivity.
 */
package pl.brarelor.angler.ui.activity.Article.Article;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.pojo.ArticleDbaResponse;
import pl.brarelor.angler.tools.DB.Article.ArticleDBA;
import pl.brarelor.angler.tools.DB.Article.ArticleDbHandlerActivity;
import pl.brarelor.angler.tools.DatabaseHelper;
import pl.brarelor.angler.tools.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class ArticlesActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Filled by App.component.inject in onCreate and used to build both Retrofit calls, so it must
     * be set before loadCategory runs.
     */
    @Inject
    API api;
    /**
     * Maps tab position to category id: position 0 holds "8" and positions from 1 follow the order
     * in which the subcategory keys were iterated. parseJSON writes it; the tab listener and the
     * post after loadTabs read it.
     */
    Map<Integer, String> map = new HashMap<Integer, String>();

    private StringRequest mStringRequest;
    private RequestQueue mRequestQueue;

    private DatabaseHelper db;
    private ArticleDbHandlerActivity articleDb;

    private Call<JsonObject> call;
    private Call<ArticleDbaResponse> articlesCall;
    private String id_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articles);
        // Injection comes before loadCategory further down, because loadCategory dereferences api.
        App.component.inject(this);
        ButterKnife.bind(this);
        App application = (App) getApplication();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this,"Artykuł",null );
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The back-arrow drawable is scaled, with filtering, to a 40 by 40 pixel bitmap and used
        // as the up indicator.
        Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp)).getBitmap();
        BitmapDrawable drawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b, 40, 40, true));
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        Spannable word = new SpannableString("Artykuły");

        // The span runs from 0 to word.length(), so the whole title is drawn black.
        word.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(word);
        tabLayout = findViewById(R.id.tab_layout);
        db = new DatabaseHelper(this);
        articleDb = new ArticleDbHandlerActivity(this);
        db.getCount("getAllCategories");
        // Runs last because its callback uses tabLayout and db, which are both set above.
        loadCategory();


    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Must run after the tabs are added, since the adapter's page count is read from
     * tabLayout.getTabCount() at this moment and later tab changes do not resize it. Two listeners
     * keep the views in step: swiping moves the tab, and selecting a tab moves the pager and posts
     * that position's ArticleID.
     */
    private void loadTabs() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager = (ViewPager) findViewById(R.id.pager);
        final PagerAdapter adapter = new PagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                EventBus.get().post(new ArticleID(map.get(tab.getPosition())));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Posts a multipart form naming the function getAllCategories. A reply with a body is cached
     * and then parsed; an empty body or a transport failure only shows the error toast.
     */
    public void loadCategory() {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getAllCategories")
                .addFormDataPart("sk", "YOUR_SK_KEY");
        MultipartBody requestBody = builder.build();
        call = api.requestJson(requestBody);
        call.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                // An error status or an empty body is neither cached nor parsed; the user is told.
                // The raw JSON is stored under "getAllCategories" before it is parsed.
                if (response.body() == null) {
                    error();
                    return;
                }
                String json = Objects.requireNonNull(response.body()).toString();
                db.insertPreload("getAllCategories", json);
                parseJSON(json);
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                error();
            }
        });
    }

    /**
     * Shows a short error toast and changes no state.
     */
    public void error() {
        Toast.makeText(this, "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Example: items {"8": {"subcategories": {"a": {"title": "X", "id": "12"}, "b": {"title": "Y",
     * "id": "15"}}}} gives tabs [home icon, X, Y] and map {0: "8", 1: "12", 2: "15"}. If any of
     * items, "8" or subcategories is missing, the outer catch is reached before removeAllTabs, so
     * the existing tabs remain.
     */
    public void parseJSON(String s) {

        try {
            JSONObject root = new JSONObject(s);
            JSONObject items = root.getJSONObject("items");
            JSONObject homeCategory = items.getJSONObject("8");
            JSONObject subcategories = homeCategory.getJSONObject("subcategories");
            Iterator<String> iter = subcategories.keys();
            // Old tabs are removed before rebuilding, but map is not cleared; each position is
            // simply overwritten.
            tabLayout.removeAllTabs();
            tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.home));
            map.put(0, String.valueOf(8));
            // Counting starts at 1 because position 0 is the home tab.
            int i = 1;
            while (iter.hasNext()) {
                // title and id are both read before addTab and map.put, so a subcategory missing
                // either field is skipped entirely and tab positions stay aligned with map keys.
                try {
                    String keyObjectName = iter.next();
                    JSONObject item = subcategories.getJSONObject(keyObjectName);
                    String title = item.getString("title");
                    String id = item.getString("id");
                    tabLayout.addTab(tabLayout.newTab().setText(title));
                    map.put(i, id);
                    i++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            loadTabs();
            // The first tab was selected while tabs were being added, before loadTabs attached the
            // listener. This explicit post is what announces position 0. It waits for the pager's
            // next layout, which creates the first pages (and so registers them) when the answer
            // came before the pager was first laid out.
            viewPager.setCurrentItem(0);
            viewPager.post(() -> EventBus.get().post(new ArticleID(map.get(0))));

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * The activity is registered on the bus only between onResume and onPause.
     */
    @Override
    protected void onResume() {
        EventBus.get().register(this);
        super.onResume();
    }

    /**
     * Deregister all events.
     */
    @Override
    protected void onPause() {
        EventBus.get().unregister(this);
        super.onPause();
    }


    /**
     * Requests the articles of category id and passes a non-empty reply to load. A failure is
     * ignored without any message.
     */
    public void loadArticle(String id) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getArticles")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[id_category]", id);
        MultipartBody requestBody = builder.build();
        articlesCall = api.articledbaresponse(requestBody);
        articlesCall.enqueue(new retrofit2.Callback<ArticleDbaResponse>() {
            @Override
            public void onResponse(@NonNull Call<ArticleDbaResponse> call, @NonNull Response<ArticleDbaResponse> response) {
                // An error status has no body, so nothing is stored.
                if (response.body() != null) load(response.body().items);
            }

            @Override
            public void onFailure(@NonNull Call<ArticleDbaResponse> call, @NonNull Throwable t) {

            }
        });
    }

    private void load(List<ArticleDBA> items) {

        // Stores only the first three items, or all of them when there are fewer.
        for (int n = 0; n < 3 && n < items.size(); n++) {
            // Each stored row copies id, category id, title, image and category title; for
            // example, five items store indexes 0, 1 and 2.
            articleDb.addArticle(
                    items.get(n).getId(),
                    items.get(n).getCat_id(),
                    items.get(n).getTitle(),
                    items.get(n).getImage(),
                    items.get(n).getCategory_title());
        }


    }


}
