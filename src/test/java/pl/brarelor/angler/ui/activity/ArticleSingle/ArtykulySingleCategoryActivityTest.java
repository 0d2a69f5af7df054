/*
 * Checks the list of one category's articles, reached from the Dragon screen or opened directly
 * with a category id. It covers paging to the last page, a one-page category without a loading
 * row, and a page that fails, is reported and is loaded again.
 */
package pl.brarelor.angler.ui.activity.ArticleSingle;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.ui.activity.Article.Screens;
import pl.brarelor.angler.ui.nav.Dragon.DragonActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.brarelor.angler.TestServer.await;

@RunWith(RobolectricTestRunner.class)
public class ArtykulySingleCategoryActivityTest {

    @Test
    public void dragonArticlesPageToTheEnd() {
        // The path goes home, then the Dragon screen, then its articles button. Each step's intent
        // is started by TestServer.open.
        TestServer.click(Screens.home().findViewById(R.id.dragon));
        TestServer.click(TestServer.open(DragonActivity.class).findViewById(R.id.artykuly));
        ArtykulySingleCategoryActivity activity = TestServer.open(ArtykulySingleCategoryActivity.class);
        await(() -> activity.rv.getChildCount() > 0);

        assertEquals("Artykuły Dragon", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Kołowrotek Dragon Team Mega Baits - test", Screens.texts(activity.rv, R.id.title).get(0));
        assertEquals("Artykuły Dragon", Screens.texts(activity.rv, R.id.cat).get(0));
        // The first page has 20 articles plus the loading footer, which gives 21 rows.
        assertTrue(Screens.scrollToEnd(activity.rv));
        // The second page holds Dragon Reaper, an article without pictures.
        Screens.nextPage(activity.rv, 23);
        // After the second page there are 23 rows without a footer: 20 + 3 articles. Row 20 is the
        // first of the new page and row 22 is the last article.
        assertFalse(Screens.scrollToEnd(activity.rv));
        assertEquals("Dragon HM80 - wędki na pstrągi", TestServer.text(activity.rv, 20, R.id.title));
        assertEquals("Konserwacja kołowrotka krok po kroku", TestServer.text(activity.rv, 22, R.id.title));

        // The tapped row's intent carries the article id as a string extra.
        assertEquals("3047", TestServer.tap(activity.rv, 22).getStringExtra("id"));
    }

    /**
     * Opens the list straight from an intent. The category id is passed as a string, as the app's
     * intents carry it.
     */
    private static ArtykulySingleCategoryActivity open(String category) {
        TestServer.start();
        Intent intent = new Intent().putExtra("id", category);
        ArtykulySingleCategoryActivity activity = Robolectric.buildActivity(ArtykulySingleCategoryActivity.class, intent).setup().get();
        await(() -> activity.rv.getChildCount() > 0);
        return activity;
    }

    @Test
    public void aOnePageCategoryShowsNoLoadingRow() {
        // Category 9 has five articles, one short page, so nothing more is loaded and the last row
        // is an article, not the footer.
        ArtykulySingleCategoryActivity activity = open("9");
        assertFalse(Screens.scrollToEnd(activity.rv));
        assertEquals(5, activity.rv.getAdapter().getItemCount());
    }

    @Test
    public void aPageThatDoesNotComeIsReportedAndAskedForAgain() {
        // Category 22 pages the same way as the Dragon path: 21 rows first, 23 after the second
        // page.
        ArtykulySingleCategoryActivity activity = open("22");
        TestServer.down();
        assertTrue(Screens.scrollToEnd(activity.rv));
        // Moves the clock past the one-second wait so the page request is sent to the stopped
        // server and fails.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.awaitError();

        TestServer.start();
        // Scrolling to the top and back to the end reaches the footer again, which asks for the
        // page anew now that the server is back.
        TestServer.row(activity.rv, 0);
        assertTrue(Screens.scrollToEnd(activity.rv));
        Screens.nextPage(activity.rv, 23);
        assertEquals("Dragon HM80 - wędki na pstrągi", TestServer.text(activity.rv, 20, R.id.title));
    }
}
