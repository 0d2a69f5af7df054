/*
 * Shows the web page whose address comes from the "url" extra of the starting intent, in a WebView
 * with JavaScript enabled. A progress dialog appears at start, and MyWebViewClient dismisses it
 * once a page finishes at full progress. The same client keeps every followed link inside the
 * WebView.
 */
package pl.brarelor.angler.ui.activity.promotion;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;

public class PromotionActivity extends AppCompatActivity {

    @BindView(R.id.webView)
    WebView webView;
    ProgressDialog pd;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable d = getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp);
        Bitmap bmp = ((BitmapDrawable)d).getBitmap();

        // resize
        Drawable dr = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bmp, 40, 40, true));
        getSupportActionBar().setHomeAsUpIndicator(dr);
        App.component.inject(this);
        pd = new ProgressDialog(this);
        pd.setMessage("Ładowaine");
        pd.setCancelable(true);
        pd.show();

        Intent intent = getIntent();
       // The caller must put the address under the "url" extra.
       String url = intent.getStringExtra("url");
        webView.setWebViewClient(new MyWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
    /**
     * Keeps navigation inside this WebView and ends the loading dialog.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Loads each clicked link in the same WebView; returning true tells the WebView the
            // navigation was handled here.
            view.loadUrl(url);

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onPageFinished can fire while progress is below 100, so the dialog stays until a
            // page finishes at full progress.
            if(webView.getProgress() == 100){
                pd.dismiss();
                webView.setVisibility(View.VISIBLE);
            }

        }
    }

}
