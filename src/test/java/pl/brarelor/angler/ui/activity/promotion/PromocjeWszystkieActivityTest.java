/*
 * Pages through the full promotion list against the test server. Each run opens the activity,
 * waits for a given row count, then scrolls to the end again and again until the last row carries
 * a link, which marks that no page is left. The runs check four things: the 24 promotions come out
 * once each; a list opened from the "promo" cache goes on paging without repeats; a short cached
 * first page is followed by the server's next items; and a failed page shows an error toast while
 * the next scroll asks again.
 */
package pl.brarelor.angler.ui.activity.promotion;

import android.os.Looper;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.tools.DatabaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromocjeWszystkieActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    private static PromocjeWszystkieActivity open(int expectedCount) {
        PromocjeWszystkieActivity activity = Robolectric.buildActivity(PromocjeWszystkieActivity.class).setup().get();
        // One second of main looper time lets delayed work posted at start run before the row
        // count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> activity.adapter.getItemCount() == expectedCount);
        return activity;
    }

    /** Scrolls to the end, page after page, until the loading row is gone (the last page). */
    private static void scrollToTheLastPage(PromocjeWszystkieActivity activity) {
        // A row without a link is the loading row, and page caps the loop at five rounds, so a
        // list that never ends fails instead of hanging.
        for (int page = 0; last(activity).link == null; page++) {
            assertTrue(page < 5);
            items before = last(activity);
            scrollDown(activity);
            // The rows are compared by identity, so the wait ends once a different object is last,
            // that is once the new page has arrived.
            TestServer.await(() -> last(activity) != before);
        }
    }

    /** Scrolls to the top, then to the last row, and lets the delayed page load start. */
    private static void scrollDown(PromocjeWszystkieActivity activity) {
        // Going to the top first makes the move to the last row a real change of position on every
        // call, even when the end of the list is already on screen.
        activity.rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        activity.rv.scrollToPosition(activity.adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static items last(PromocjeWszystkieActivity activity) {
        return activity.adapter.getItem(activity.adapter.getItemCount() - 1);
    }

    private static List<String> links(PromocjeWszystkieActivity activity) {
        List<String> links = new ArrayList<>();
        for (items row : activity.adapter.getList()) {
            links.add(row.link);
        }
        return links;
    }

    @Test
    public void pagesEndAtTheLastPromotionAndTheCachedListIsNotRepeated() {
        PromocjeWszystkieActivity first = open(21);
        scrollToTheLastPage(first);
        List<String> all = links(first);
        assertEquals(24, all.size());
        // The set is as large as the list, so no promotion was appended twice across pages.
        assertEquals(24, new java.util.HashSet<>(all).size());
        assertTrue(all.get(23).endsWith("/produkt/1023"));

        // Opened again, the list comes from the cache "promo" and paging goes on after it.
        PromocjeWszystkieActivity again = open(25);
        scrollToTheLastPage(again);
        assertEquals(all, links(again));
    }

    @Test
    public void aShortCachedFirstPageIsFollowedByTheServersNextPromotions() {
        String five = TestServer.post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("format", "json").addFormDataPart("function", "getPromotions")
                .addFormDataPart("params[limit]", "5").addFormDataPart("params[offset]", "0").build());
        // The first five promotions are stored under "promo", so the activity starts from a cache
        // shorter than a page and must fetch the rest from the right offset.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insertPreload("promo",
                new JsonParser().parse(five).getAsJsonObject().get("items").toString());

        PromocjeWszystkieActivity activity = open(6);
        scrollToTheLastPage(activity);
        List<String> all = links(activity);
        assertEquals(24, new java.util.HashSet<>(all).size());
        assertEquals(24, all.size());
    }

    @Test
    public void aFailedPageIsToldAndTheNextScrollAsksAgain() {
        TestServer.down();
        PromocjeWszystkieActivity lost = open(0);
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wystąpił błąd!.Spróbuj ponownie później!.", ShadowToast.getTextOfLatestToast());
        // The error path must also close the progress dialog.
        assertFalse(lost.pd.isShowing());

        TestServer.start();
        PromocjeWszystkieActivity activity = open(21);
        TestServer.failing();
        ShadowToast.reset();
        scrollDown(activity);
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The failed page added nothing, so the count is still the 21 of the first page.
        assertEquals(21, activity.adapter.getItemCount());

        TestServer.start();
        scrollDown(activity);
        // With the server back, the next scroll alone must bring rows beyond the first page.
        TestServer.await(() -> activity.adapter.getItemCount() > 21);
        scrollToTheLastPage(activity);
        assertEquals(24, new java.util.HashSet<>(links(activity)).size());
        assertEquals(24, activity.adapter.getItemCount());
    }
}
