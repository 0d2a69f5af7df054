/*
 * Tests the video screen reached from home through the dragon and filmy buttons. Each tab loads
 * its own list. The tests check the tab count and titles, and that a video row opens its address
 * with ACTION_VIEW. They check that a second page is appended after switching tabs and back, and
 * that a page arriving after another tab was chosen stays out of it. They check that failed loads
 * show the error toast and a later scroll retries. Last, they check that loadArticle stores each
 * article with a picture path made from its id.
 */
package pl.brarelor.angler.ui.nav.Dragon.Filmy;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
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
import pl.brarelor.angler.tools.DB.Article.ArticleDbHandlerActivity;
import pl.brarelor.angler.ui.activity.Article.Screens;
import pl.brarelor.angler.ui.nav.Dragon.DragonActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.brarelor.angler.TestServer.await;

@RunWith(RobolectricTestRunner.class)
public class FilmyActivityTest {

    /**
     * Toast text expected for every failure path in these tests.
     */
    private static final String ERROR = "Wystąpił błąd!.Spróbuj ponownie później!.";

    /**
     * Set by open(), so each test can reach the activity that the navigation started.
     */
    private FilmyActivity activity;

    private TabLayout open() {
        TestServer.click(Screens.home().findViewById(R.id.dragon));
        TestServer.click(TestServer.open(DragonActivity.class).findViewById(R.id.filmy));
        activity = TestServer.open(FilmyActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Tabs are added only after the categories arrive, so the wait is on the tab count.
        await(() -> tabs.getTabCount() > 0);
        Screens.page(activity);
        return tabs;
    }

    @Test
    public void videoTabsOpenYouTube() {
        TabLayout tabs = open();
        assertEquals(3, tabs.getTabCount());
        assertEquals("Spinning - filmy", tabs.getTabAt(0).getText());
        tabs.getTabAt(1).select();
        RecyclerView list = Screens.page(activity);
        await(() -> Screens.texts(list, R.id.title).contains("Feeder na Wiśle"));
        assertEquals(4, list.getAdapter().getItemCount());
        // This returns false here, where the tab's four videos are the whole list;
        // secondPageFollowsTheFirstAlsoAfterAnotherTab gets true before its second page.
        assertFalse(Screens.scrollToEnd(list));
        Intent video = TestServer.tap(list, 0);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("http://www.youtube.com/watch?v=ZeiMjziQHBp", video.getDataString());

        tabs.getTabAt(2).select();
        await(() -> Screens.texts(list, R.id.title).contains("Zasiadka nad Solińskim"));
        // The third tab replaces the second tab's rows in the same list rather than adding to
        // them.
        assertEquals("Nocne karpiowanie", TestServer.text(list, 3, R.id.title));
    }

    @Test
    public void categoriesThatFailShowTheError() {
        TestServer.failing();
        // The first start meets a failing answer, and the second start below meets a server that
        // is down.
        Robolectric.buildActivity(FilmyActivity.class).setup();
        await(() -> ERROR.equals(ShadowToast.getTextOfLatestToast()));
        TestServer.down();
        Robolectric.buildActivity(FilmyActivity.class).setup();
        // Two toasts in all: each failure kind must show the error once.
        await(() -> ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void articlesOfACategoryAreStoredEachWithItsOwnPicture() {
        open();
        activity.loadArticle("36");
        SQLiteDatabase db = new ArticleDbHandlerActivity(activity).getReadableDatabase();
        // The articles are written after the answers arrive, so the wait is on the row count of
        // the articles table.
        await(() -> DatabaseUtils.queryNumEntries(db, "articles") == 3);
        try (Cursor rows = db.rawQuery("SELECT id, image FROM articles", null)) {
            while (rows.moveToNext()) {
                // Each stored image path must end with the row's own id, so id 5 needs a path
                // ending in /artykul_5.png and no article takes another's picture.
                assertTrue(rows.getString(1).endsWith("/artykul_" + rows.getString(0) + ".png"));
            }
        }
    }

    @Test
    public void secondPageFollowsTheFirstAlsoAfterAnotherTab() {
        TabLayout tabs = open();
        RecyclerView list = Screens.page(activity);
        assertEquals(21, list.getAdapter().getItemCount());
        tabs.getTabAt(1).select();
        // One RecyclerView shows each tab in turn: 4 rows for tab 1, then 21 again for tab 0.
        await(() -> list.getAdapter().getItemCount() == 4);
        tabs.getTabAt(0).select();
        await(() -> list.getAdapter().getItemCount() == 21);
        assertTrue(Screens.scrollToEnd(list));
        // Paging must still work for tab 0 after the detour and bring the list to 22 rows.
        Screens.nextPage(list, 22);
        assertFalse(Screens.scrollToEnd(list));
        assertEquals("Spinning w deszczu", TestServer.text(list, 20, R.id.title));
        assertEquals("Sandacz na Warcie", TestServer.text(list, 21, R.id.title));
    }

    @Test
    public void aTabChosenWhileTheNextPageWaitsKeepsItsOwnRows() throws InterruptedException {
        TabLayout tabs = open();
        RecyclerView list = Screens.page(activity);
        assertTrue(Screens.scrollToEnd(list));
        // The tab changes after the scroll has asked for tab 0's next page, but before that page
        // arrives.
        tabs.getTabAt(1).select();
        Screens.nextPage(list, 4);
        // This gives the page requested for tab 0 time to arrive and the idle looper time to
        // handle it, yet tab 1 must keep its 4 rows.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedNextPageShowsTheErrorAndTheNextScrollAsksForItAgain() {
        open();
        RecyclerView list = Screens.page(activity);
        // The server is stopped after the first page, so only the next-page request fails.
        TestServer.down();
        assertTrue(Screens.scrollToEnd(list));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> ERROR.equals(ShadowToast.getTextOfLatestToast()));
        // The server is back, and the next scroll must ask for the same page again rather than
        // treat it as loaded.
        TestServer.start();
        TestServer.row(list, 0);
        assertTrue(Screens.scrollToEnd(list));
        // The retry yields the same 22 rows as an undisturbed second page.
        Screens.nextPage(list, 22);
        assertEquals("Spinning w deszczu", TestServer.text(list, 20, R.id.title));
    }
}
