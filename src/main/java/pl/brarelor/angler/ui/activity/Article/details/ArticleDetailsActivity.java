/*
 * Shows one article fetched by the numeric id in the "id" intent extra, either as local HTML or as
 * a web page in a WebView. onCreate binds the views, injects the manager, shows a progress dialog
 * and starts the load. onStart attaches this activity to the manager and onStop detaches it, so a
 * response that arrives while stopped never reaches show. show stores the first item's data in
 * url, res and imgurl, which loadURL and loadText later read. onViewClicked switches between the
 * two modes and changes the text zoom.
 */
package pl.brarelor.angler.ui.activity.Article.details;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.itemd;

public class ArticleDetailsActivity extends AppCompatActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.line)
    RelativeLayout line;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.scrollView2)
    ScrollView scrollView2;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.articlewww)
    ImageView articlewww;
    @BindView(R.id.articletext)
    ImageView articletext;
    @BindView(R.id.separate)
    RelativeLayout separate;
    @BindView(R.id.menu)
    RelativeLayout menu;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.space)
    RelativeLayout space;
    @BindView(R.id.plus)
    Button plus;
    @BindView(R.id.minus)
    Button minus;


    Menu menus;
    /**
     * Shown in onCreate and dismissed by show for text articles, or by MyWebViewClient once the
     * web page has loaded past 15 percent.
     */
    private ProgressDialog pd;
    /**
     * redirect_url of the first item, set in show and loaded by loadURL; when it is null, show
     * hides the mode toggle icons and the menu.
     */
    String url = null;
    /**
     * Last list given to show; loadText reads the text of its first item, so loadText needs show
     * to have run first.
     */
    List<itemd> res=new ArrayList<>();
    @Inject
    ArticleDetailsManager articleDetailsManager;

    /**
     * Full-text image of the first item; it stays null when the item has no image, and loadText
     * then writes an empty src.
     */
    String imgurl;
    int zoom =100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details);

        // Binding has to come first, because toolBar is null until ButterKnife fills it. Injection
        // has to happen before loadArticle is called below.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        App.component.inject(this);

        pd = new ProgressDialog(this);
        pd.setMessage("Ładowaine");
        pd.setCancelable(true);
        pd.show();

        // Clears the action bar title so the toolbar shows no label.
        setTitle("");

        // A missing extra loads nothing and leaves the cancelable dialog up; a non-numeric value
        // makes Integer.parseInt throw NumberFormatException.
        String id=getIntent().getStringExtra("id");
        if (id!=null){
            if (id.equals("1769")){

            }
            articleDetailsManager.loadArticle(Integer.parseInt(id));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        articleDetailsManager.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The manager only delivers results while this reference is set, and onStop clears it.
        articleDetailsManager.onAttach(this);
    }

    /**
     * Only the first item is read. An empty list throws IndexOutOfBoundsException.
     */
    public void show(List<itemd> res) {
        this.res=res;
        url=res.get(0).redirect_url;

        // Same as url == null: with no redirect there is nothing to switch to, so the toggles are
        // hidden.
        if (Objects.equals(url, null)){
            articlewww.setVisibility(View.GONE);
            articletext.setVisibility(View.GONE);
            menu.setVisibility(View.GONE);
        }else {
            articlewww.setVisibility(View.VISIBLE);
            articletext.setVisibility(View.VISIBLE);
            menu.setVisibility(View.VISIBLE);
        }

        title.setText(res.get(0).title);
        category.setText(res.get(0).category_title);

        // isEmpty is checked first so that get(0) is only reached when at least one image exists.
        if (!res.get(0).images.isEmpty() && !Objects.equals(res.get(0).images.get(0).getImageFulltext(), null)){
            imgurl=res.get(0).images.get(0).getImageFulltext();
        }

        // textView is hidden in both modes; the article body is always rendered in the WebView.
        textView.setVisibility(View.GONE);
        // A from_url of 0 selects text mode and closes the dialog at once; any other value loads
        // the page, and the dialog stays up until MyWebViewClient closes it.
        if (res.get(0).from_url==0){
            loadText();
            pd.dismiss();
        }
        else {
            loadURL();
            Glide.with(this)
                    .load(R.drawable.article_www_on)
                    .into(articlewww);

            Glide.with(this)
                    .load(R.drawable.article_text_off)
                    .into(articletext);
        }
    }



    /**
     * The wiring in ArticleDetailsActivity_ViewBinding routes clicks on these five views here, and
     * the view id picks the action.
     */
    @OnClick({R.id.articlewww, R.id.articletext,R.id.back,R.id.plus,R.id.minus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.articlewww:
                loadURL();
                break;
            case R.id.articletext:
                loadText();
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.plus:
                // Text zoom is a percentage that starts at 100 and moves 25 per tap. Two taps on
                // plus give 150; one tap on minus gives 75, and minus stops at 25.
                zoom=zoom+25;
                webview.getSettings().setTextZoom(zoom);
                break;
            case R.id.minus:
                zoom=Math.max(25, zoom-25);
                webview.getSettings().setTextZoom(zoom);
                break;
        }
    }

    /**
     * Keeps link taps inside this WebView by loading the url itself and returning true. Closing
     * the dialog waits until the page progress (0 to 100) is above 15.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }
        @Override
        public void  onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(webview.getProgress()>15){
                pd.dismiss();
                webview.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Switches to web mode: it sets the toggle icons to web-on and text-off, hides the divider,
     * title and category, blanks the WebView, installs MyWebViewClient, enables JavaScript and
     * then loads url.
     */
    public void loadURL(){
        Glide.with(this)
                .load(R.drawable.article_www_on)
                .into(articlewww);

        Glide.with(this)
                .load(R.drawable.article_text_off)
                .into(articletext);
        line.setVisibility(View.GONE);

        title.setVisibility(View.GONE);
        category.setVisibility(View.GONE);


        // Blanks the previous content before the new load, using clearView below API 18 and
        // about:blank from API 18 on.
        if (Build.VERSION.SDK_INT < 18) {
            webview.clearView();
        } else {
            webview.loadUrl("about:blank");
        }

        webview.setWebViewClient(new MyWebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(url);
    }

    /**
     * Switches to text mode: it sets the toggle icons to text-on, shows the divider, title and
     * category, blanks the WebView, then renders an image tag and the first item's text as HTML
     * with no base URL.
     */
    public void loadText(){
        Glide.with(this)
                .load(R.drawable.article_www_off)
                .into(articlewww);
        Glide.with(this)
                .load(R.drawable.article_text_on)
                .into(articletext);
        line.setVisibility(View.VISIBLE);

        title.setVisibility(View.VISIBLE);
        category.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT < 18) {
            webview.clearView();
        } else {
            webview.loadUrl("about:blank");
        }
        // An empty src hides the header image through the inline style
        webview.loadDataWithBaseURL(null,"<style>img{display: inline;height: auto;max-width: 100%;}" +
                "img[src=\"\"] { display: none;}</style><img src='"+(imgurl != null ? TextUtils.htmlEncode(imgurl) : "")+"'> "+ res.get(0).text,"text/html", "UTF-8",null);
    }

}
