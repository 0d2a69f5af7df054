/*
 * Checks the article detail screen: a text article shown as HTML with its picture and text-zoom
 * buttons, a web article that loads its page and can switch to its text and back, and an article
 * without pictures.
 */
package pl.brarelor.angler.ui.activity.Article.details;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.ui.activity.Article.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.brarelor.angler.TestServer.await;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailsActivityTest {

    /**
     * Tapping a row of the home screen's article strip starts the detail screen by intent. The
     * title fills in only once the article has come from the server.
     */
    private static ArticleDetailsActivity read(int row) {
        TestServer.click(TestServer.row(Screens.homeArticles(), row));
        ArticleDetailsActivity activity = TestServer.open(ArticleDetailsActivity.class);
        await(() -> activity.title.getText().length() > 0);
        return activity;
    }

    @Test
    public void textArticleShowsWithItsPictureAndZooms() {
        ArticleDetailsActivity activity = read(0);
        assertEquals("Niezbędnik wędkarza - co zabrać nad wodę", activity.title.getText().toString());
        assertEquals("Porady dla początkujących", activity.category.getText().toString());
        // The menu for switching between text and web view is hidden for a text article and shown
        // for a web one (see 586).
        assertEquals(View.GONE, activity.menu.getVisibility());
        String page = shadowOf(activity.webview).getLastLoadDataWithBaseURL().data;
        // start() returns the running server without restarting it, so its url is the same base
        // the app used to build the picture's address.
        assertTrue(page, page.contains("<img src='" + TestServer.start().url() + "img/artykul_1769_duze.png'>"));
        assertTrue(page, page.contains("Kartę wędkarską i zezwolenie"));

        // Each tap goes through TestServer.click so that each one is taken. Two taps up and one
        // down leave the zoom one step above its default, which is expected to be 125.
        TestServer.click(activity.plus);
        TestServer.click(activity.plus);
        TestServer.click(activity.minus);
        assertEquals(125, activity.webview.getSettings().getTextZoom());
    }

    @Test
    public void webArticleLoadsItsPageAndTurnsToText() {
        // Row 2 of the home strip is a web article (id 3025), so the WebView loads its address
        // instead of HTML data.
        ArticleDetailsActivity activity = read(2);
        ShadowWebView web = shadowOf(activity.webview);
        assertEquals(TestServer.start().url() + "artykul/3025", web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.menu.getVisibility());
        assertEquals(View.GONE, activity.title.getVisibility());

        // Switching to text shows the title and loads the article's HTML into the same WebView;
        // the web button then loads the article's address again.
        TestServer.click(activity.articletext);
        assertEquals(View.VISIBLE, activity.title.getVisibility());
        assertEquals("Kołowrotek Dragon Team Mega Baits - test", activity.title.getText().toString());
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("Materiał przygotowany przez zespół Dragon."));
        TestServer.click(activity.articlewww);
        assertEquals(TestServer.start().url() + "artykul/3025", web.getLastLoadedUrl());
    }

    @Test
    public void articleWithoutPicturesShowsItsText() {
        // The screen is built directly from an intent here rather than through the home strip, so
        // the server has to be started explicitly.
        TestServer.start();
        Intent intent = new Intent().putExtra("id", "3024");
        ArticleDetailsActivity activity = Robolectric.buildActivity(ArticleDetailsActivity.class, intent).setup().get();
        await(() -> activity.title.getText().length() > 0);
        String page = shadowOf(activity.webview).getLastLoadDataWithBaseURL().data;
        // With no picture the markup still keeps the img tag, with an empty src, ahead of the
        // text.
        assertTrue(page, page.contains("<img src=''> <p>Amur jest ostrożny i lubi ciepłą wodę.</p>"));
    }
}
