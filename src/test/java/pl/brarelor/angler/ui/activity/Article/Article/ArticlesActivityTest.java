/*
 * Checks the all-articles screen opened from the home screen: one tab per category, pages of
 * articles loaded at the end of a list until the last page, errors reported when the categories or
 * a page do not arrive and loading again afterwards, and that a page still in flight for one tab
 * never lands in another tab's list.
 */
package pl.brarelor.angler.ui.activity.Article.Article;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.ui.activity.Article.Screens;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.brarelor.angler.TestServer.await;

@RunWith(RobolectricTestRunner.class)
public class ArticlesActivityTest {

    /**
     * Set by open() so that the tests and Screens.page can reach the screen afterwards.
     */
    private ArticlesActivity activity;

    /**
     * The categories come from the server asynchronously, so the screen is only usable once at
     * least one tab exists.
     */
    private ArticlesActivity open() {
        TestServer.click(Screens.home().findViewById(R.id.wszystkie));
        activity = TestServer.open(ArticlesActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        await(() -> tabs.getTabCount() > 0);
        return activity;
    }

    @Test
    public void tabsShowEachCategorysArticles() {
        TabLayout tabs = open().findViewById(R.id.tab_layout);
        assertEquals(6, tabs.getTabCount());
        assertNotNull(tabs.getTabAt(0).getIcon());
        assertEquals("Porady dla początkujących", tabs.getTabAt(1).getText());
        assertEquals("Niezbędnik wędkarza - co zabrać nad wodę", Screens.texts(Screens.page(activity), R.id.title).get(0));

        // Selecting another tab changes the pager's current page. The await is on contents because
        // the list can still show the previous rows for a moment.
        tabs.getTabAt(2).select();
        RecyclerView list = Screens.page(activity);
        await(() -> Screens.texts(list, R.id.title).contains("Spławik przelotowy na głęboką wodę"));
        assertEquals("Spławik", Screens.texts(list, R.id.cat).get(0));
        assertEquals("3005", TestServer.tap(list, 0).getStringExtra("id"));
    }

    @Test
    public void pagesLoadAtTheEndUntilTheLastPage() {
        open();
        RecyclerView list = Screens.page(activity);
        // The first page has 20 articles plus the loading footer, which gives 21 rows; scrollToEnd
        // sees that footer as the last row.
        assertEquals(21, list.getAdapter().getItemCount());
        assertTrue(Screens.scrollToEnd(list));
        // The second page ends with Amur, an article without pictures.
        Screens.nextPage(list, 25);
        // After the second page there are 25 rows and no footer: 20 + 5 articles, and the short
        // page is the last one. Row 20, where the footer used to be, is the first article of the
        // second page.
        assertFalse(Screens.scrollToEnd(list));
        assertEquals("Amur - ryba trudna do przechytrzenia", TestServer.text(list, 24, R.id.title));
        assertEquals("Zasiadka karpiowa - przygotowanie", TestServer.text(list, 20, R.id.title));

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView one = Screens.page(activity);
        // This category has five articles, so one short page and no footer (checked on 395).
        await(() -> one.getAdapter().getItemCount() == 5);
        assertEquals("Porady dla początkujących", Screens.texts(one, R.id.cat).get(0));
        assertFalse(Screens.scrollToEnd(one));
    }

    @Test
    public void categoriesThatDoNotComeAreReported() {
        // With every request answered by HTTP 500, no category arrives, no tab is ever added and
        // the error toast appears.
        TestServer.failing();
        TabLayout tabs = Robolectric.buildActivity(ArticlesActivity.class).setup().get().findViewById(R.id.tab_layout);
        Screens.awaitError();
        assertEquals(0, tabs.getTabCount());

        // Clearing the toasts makes the second awaitError wait for a new toast; otherwise the
        // first failure's toast would satisfy it at once.
        ShadowToast.reset();
        // A stopped server refuses the connection outright, which is a different failure path from
        // the HTTP 500 above.
        TestServer.down();
        Robolectric.buildActivity(ArticlesActivity.class).setup();
        Screens.awaitError();
    }

    @Test
    public void aPageThatDoesNotComeIsReportedAndAskedForAgain() {
        open();
        RecyclerView list = Screens.page(activity);
        TestServer.down();
        assertTrue(Screens.scrollToEnd(list));
        // Moves the clock past the one-second wait, so the request for the next page is sent and
        // fails against the stopped server.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.awaitError();

        TestServer.start();
        // Scrolling back to the top and then to the end again reaches the footer anew, and that is
        // what asks for the page a second time.
        TestServer.row(list, 0);
        assertTrue(Screens.scrollToEnd(list));
        Screens.nextPage(list, 25);
        assertEquals("Zasiadka karpiowa - przygotowanie", TestServer.text(list, 20, R.id.title));
    }

    @Test
    public void anotherTabDropsWhatTheLastOneWasStillLoading() throws InterruptedException {
        open();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        RecyclerView list = Screens.page(activity);
        // This starts the wait for tab 0's second page. The tab change that follows comes before
        // the one second passes, so that request is never sent.
        assertTrue(Screens.scrollToEnd(list));
        tabs.getTabAt(1).select();
        await(() -> list.getAdapter().getItemCount() == 5);

        tabs.getTabAt(0).select();
        // Coming back to tab 0 loads its first page afresh: 21 rows with the footer.
        await(() -> list.getAdapter().getItemCount() == 21);
        assertTrue(Screens.scrollToEnd(list));
        // This time the one second passes and the request for tab 0's second page is sent before
        // the switch to tab 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        tabs.getTabAt(1).select();
        await(() -> list.getAdapter().getItemCount() == 5);
        // What was still on its way has the time to come.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        // The list found on tab 0 is read after each tab change and follows the selected tab. Its
        // count staying at 5, with row 4 still in tab 1's category, shows that tab 0's late page
        // was dropped and not appended here.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Porady dla początkujących", TestServer.text(list, 4, R.id.cat));
    }
}
