/*
 * Shows an app information menu with four tappable rows. One row opens AktualizacjeActivity, and
 * the other three open ArticleDetailsActivity with a fixed article id. ButterKnife fills the view
 * fields and routes row taps to onViewClicked. onCreate injects dependencies, reports the screen
 * to Firebase Analytics, and styles the action bar with a green background, a scaled back arrow
 * and a fixed title.
 */
package pl.brarelor.angler.ui.nav.OAplikacji;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import pl.brarelor.angler.ui.nav.OAplikacji.Aktualizacje.AktualizacjeActivity;

public class OAplikacjiActivity extends AppCompatActivity {
    @BindView(R.id.pomocnikimg)
    ImageView pomocnikimg;
    @BindView(R.id.pomocnik)
    LinearLayout pomocnik;
    @BindView(R.id.aktimg)
    ImageView aktimg;
    @BindView(R.id.aktualizacje)
    LinearLayout aktualizacje;
    @BindView(R.id.regimg)
    ImageView regimg;
    @BindView(R.id.regulamin)
    LinearLayout regulamin;
    @BindView(R.id.politykaimg)
    ImageView politykaimg;
    @BindView(R.id.polityka)
    LinearLayout polityka;
    @BindView(R.id.men)
    LinearLayout men;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oaplikacji);
        // Binding has to follow setContentView, because it looks views up in the content just set;
        // before that, the required views would be missing and binding would throw.
        ButterKnife.bind(this);
        App.component.inject(this);
        App application = (App) getApplication();

        FirebaseAnalytics fire = FirebaseAnalytics.getInstance(this);
        fire.setCurrentScreen(this, "OAplikacjiActivity", null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp)).getBitmap();
        // Scale the back arrow down to 40x40 px
        Drawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 40, 40, true));
        getSupportActionBar().setHomeAsUpIndicator(d);
        // parseColor with a six-digit #RRGGBB string gives a fully opaque colour.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#88c03a")));
        getSupportActionBar().setTitle("O APLIKACJI");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back, returning to the previous screen in the task.
        onBackPressed();
        return true;
    }

    /**
     * The id travels as a String extra under the key "id", which the details screen is expected to
     * read.
     */
    public void loadArticleID(String id) {
        Intent intent = new Intent(this, ArticleDetailsActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * One handler serves four rows and switches on the clicked view's id. The image views and men
     * are bound but have no click handler.
     */
    @OnClick({ R.id.aktualizacje, R.id.polityka, R.id.pomocnik, R.id.regulamin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aktualizacje:
                Intent intent = new Intent(OAplikacjiActivity.this, AktualizacjeActivity.class);
                startActivity(intent);
                break;
            case R.id.regulamin:
                // The three article rows differ only in the fixed id they pass; for example,
                // tapping regulamin starts ArticleDetailsActivity with id "2995".
                loadArticleID("2995");
                break;
            case R.id.polityka:
                loadArticleID("2996");
                break;
            case R.id.pomocnik:
                loadArticleID("2993");
                break;
        }
    }
}
