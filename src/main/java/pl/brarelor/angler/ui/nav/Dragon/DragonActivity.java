/*
 * Shows a menu screen with four tappable sections, each leading to another screen: a single
 * article, a video list, an article category and a shops screen. onCreate inflates the layout,
 * injects dependencies, logs the screen to analytics, binds the views and then styles the action
 * bar with a scaled back arrow, a green background and a fixed title. Taps on the four sections
 * all go to onViewClicked, which picks the target by view id.
 */
package pl.brarelor.angler.ui.nav.Dragon;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.ui.activity.Article.details.ArticleDetailsActivity;
import pl.brarelor.angler.ui.activity.ArticleSingle.ArtykulySingleCategoryActivity;
import pl.brarelor.angler.ui.nav.Dragon.Filmy.FilmyActivity;
import pl.brarelor.angler.ui.nav.Dragon.GdzieKupic.GdzieKupicActivity;

public class DragonActivity extends AppCompatActivity {
    @BindView(R.id.konsultant)
    LinearLayout konsultant;
    @BindView(R.id.konimg)
    ImageView konimg;
    @BindView(R.id.filmy)
    LinearLayout filmy;
    @BindView(R.id.filimg)
    ImageView filimg;
    @BindView(R.id.artykuly)
    LinearLayout artykuly;
    @BindView(R.id.artimg)
    ImageView artimg;
    @BindView(R.id.sprzet)
    LinearLayout sprzet;
    @BindView(R.id.sprzetimg)
    ImageView sprzetimg;
    @BindView(R.id.men)
    LinearLayout men;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks the fields up
        // in this view tree.
        setContentView(R.layout.activity_dragon);
        App.component.inject(this);
        App application = (App) getApplication();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, "DragonActivity", null /* class override */);
        ButterKnife.bind(this);
        // Assumes the activity's theme supplies an action bar; getSupportActionBar returns null
        // otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The back-arrow drawable is resized to 40 by 40 pixels with filtering so it matches the
        // bar.
        Bitmap icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp)).getBitmap();
        BitmapDrawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(icon, 40, 40, true));
        getSupportActionBar().setHomeAsUpIndicator(d);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#88c03a")));
        getSupportActionBar().setTitle("DRAGON");
    }
    /**
     * The up arrow behaves exactly like the system back button, returning to the previous screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Only these four containers are clickable; the image views and men are bound but get no
     * listener.
     */
    @OnClick({R.id.konsultant, R.id.filmy, R.id.artykuly, R.id.sprzet})
    public void onViewClicked(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.konsultant:
                // Opens one fixed article through loadArticleID instead of a list.
                loadArticleID("2997");
                break;
            case R.id.filmy:
                i = new Intent(this, FilmyActivity.class);
                startActivity(i);
                break;
            case R.id.artykuly:
                // Passes category id "22" and a display title as extras to the single-category
                // article list.
                i = new Intent(this, ArtykulySingleCategoryActivity.class);
                i.putExtra("id", "22");
                i.putExtra("title", "Artykuły Dragon");
                startActivity(i);
                break;
            case R.id.sprzet:
                i = new Intent(this, GdzieKupicActivity.class);
                startActivity(i);
                break;
        }
    }
    /**
     * Starts the article details screen with the given article id as the "id" extra.
     */
    public void loadArticleID(String id){
        Intent i = new Intent(this, ArticleDetailsActivity.class);
        i.putExtra("id", id);
        this.startActivity(i);
    }
}
