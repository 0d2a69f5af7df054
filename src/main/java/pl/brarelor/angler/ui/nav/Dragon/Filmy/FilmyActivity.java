/*
 * Shows video categories as scrollable tabs and tells listeners which category is selected.
 * onCreate styles the action bar and calls loadCategory, which asks the API for the categories
 * under parent id 34. parse then adds one tab per category, records each tab's category id in map
 * and calls loadTabs, which builds the pager with that tab count and links pager and tabs. Every
 * tab selection posts an ArticleID with the chosen category id on the shared EventBus, which the
 * activity joins only between onResume and onPause. loadArticle fetches the articles of one
 * category and load stores the first three through the article database handler.
 */
package pl.brarelor.angler.ui.nav.Dragon.Filmy;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.pojo.ArticleDbaResponse;
import pl.brarelor.angler.api.pojo.article.Category;
import pl.brarelor.angler.api.pojo.response;
import pl.brarelor.angler.tools.DB.Article.ArticleDBA;
import pl.brarelor.angler.tools.DB.Article.ArticleDbHandlerActivity;
import pl.brarelor.angler.tools.DatabaseHelper;
import pl.brarelor.angler.tools.EventBus;
import pl.brarelor.angler.ui.activity.Article.Article.ArticleID;

import retrofit2.Call;
import retrofit2.Response;

public class FilmyActivity extends AppCompatActivity {
    @Inject
    API api;
    private StringRequest mStringRequest;
    private RequestQueue mRequestQueue;
    private DatabaseHelper db;
    private ArticleDbHandlerActivity articleDbHandler;
    /**
     * Maps tab position to category id; filled by parse and read by the tab listener, e.g. {0:"5",
     * 1:"9"} for two categories.
     */
    Map<Integer, String> map = new HashMap<Integer, String>();

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Call<response> call;
    private Call<ArticleDbaResponse> articleCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout as the article screens, which must contain tab_layout and pager.
        setContentView(R.layout.activity_articles);
        App.component.inject(this);
        ButterKnife.bind(this);
        App application = (App) getApplication();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, "FilmyDragonActivity", null /* class override */);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Bitmap icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp)).getBitmap();
        BitmapDrawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(icon, 40, 40, true));
        getSupportActionBar().setHomeAsUpIndicator(d);
        Spannable text = new SpannableString("Filmy wędkarskie");
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(text);
        // The tab layout has to be found before loadCategory, because parse adds tabs to it when
        // the response arrives.
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        articleDbHandler = new ArticleDbHandlerActivity(this);
        // Asynchronous; the tabs appear only after the response comes back.
        loadCategory();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Must run after parse has added every tab, because the adapter takes the tab count once at
     * construction, e.g. three tabs give three pages.
     */
    private void loadTabs() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager = (ViewPager) findViewById(R.id.pager);
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
            // Pager swipes move the tab indicator, and the tab listener below moves the pager, so
            // the two stay in step both ways.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition());
                    // Posts the selected tab's category id; a position missing from map posts
                    // null.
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
    }
    public void loadCategory() {
        // Asks for the categories under the fixed parent id 34.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getArticles")
                .addFormDataPart("sk", "SERVICE_KEY_PLACEHOLDER")
                .addFormDataPart("params[id]", "34")
                .build();
        call = api.request(requestBody);
        call.enqueue(new retrofit2.Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> resp) {
                // Only 2xx responses build tabs; requireNonNull throws if such a response has no
                // body.
                if (resp.isSuccessful()) {
                    parse(Objects.requireNonNull(resp.body()).getLists().getCategories());
                } else {
                    // A rejected request or a network failure only shows a short error toast and
                    // leaves the screen without tabs.
                    Toast.makeText(FilmyActivity.this, "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                Toast.makeText(FilmyActivity.this, "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void parse(List<Category> list) {

        // Position i gets the title as tab text and the id in map, e.g. categories A (id 5) and B
        // (id 9) become tabs A, B and map {0:"5", 1:"9"}.
        for (int i = 0; i < list.size(); i++) {
            String cat_title = list.get(i).getTitle();
            String cat_id = list.get(i).getId();
            tabLayout.addTab(tabLayout.newTab().setText(cat_title));
            map.put(i, cat_id);
        }
        loadTabs();
        viewPager.setCurrentItem(0);
        // The selection listener is attached after the tabs are added, so the first tab's id is
        // posted here by hand, once the pager's next layout has created (and so registered) the
        // first pages. With an empty list this posts null.
        viewPager.post(() -> EventBus.get().post(new ArticleID(map.get(0))));
    }

    @Override
    protected void onResume() {
        // Registering before super.onResume and unregistering in onPause means ArticleID events
        // reach this activity only while it is in the foreground.
        EventBus.get().register(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        EventBus.get().unregister(this);
        super.onPause();
    }

    public void loadArticle(String CategoryID) {
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getArticles")
                .addFormDataPart("sk", "SERVICE_KEY_PLACEHOLDER")
                .addFormDataPart("params[id_category]", CategoryID)
                .build();
        // Uses the separate articledbaresponse endpoint, whose response carries the article items.
        articleCall = api.articledbaresponse(requestBody);
        articleCall.enqueue(new retrofit2.Callback<ArticleDbaResponse>() {
            @Override
            public void onResponse(@NonNull Call<ArticleDbaResponse> call, @NonNull Response<ArticleDbaResponse> resp) {
                // Only 2xx responses are stored; requireNonNull throws if such a response has no
                // body.
                if (resp.isSuccessful()) {
                    load(Objects.requireNonNull(resp.body()).items);
                }
            }

            // A failure leaves the stored articles unchanged.
            @Override
            public void onFailure(@NonNull Call<ArticleDbaResponse> call, @NonNull Throwable t) {
            }
        });

    }

    private void load(List<ArticleDBA> articleList) {
        // stores the first three articles
        if (articleList.size() >= 3) {
            for (int i = 0; i < 3; i++) {
                articleDbHandler.addArticle(articleList.get(i).getId(), articleList.get(i).getCat_id(), articleList.get(i).getTitle(), articleList.get(i).getImage(), articleList.get(i).getCategory_title());
            }
        }

    }
}
