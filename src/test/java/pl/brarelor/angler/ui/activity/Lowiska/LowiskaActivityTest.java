/*
 * Checks the fisheries list opened from the home tile, which loads pages from TestServer as the
 * RecyclerView scrolls. A page holds 50 fisheries, followed by one loading row that stands at the
 * end until the next page replaces it. The two helpers advance the main looper by a second so the
 * delayed request is sent, then poll until the adapter reflects the answer. With 112 fisheries on
 * the server, the first page shows 51 rows, the second 101, and the third brings ids 101 to 112.
 */
package pl.brarelor.angler.ui.activity.Lowiska;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.ui.activity.Lowiska.Maps.MapsLowiskaActivity;
import pl.brarelor.angler.ui.activity.Lowiska.details.LowiskaDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LowiskaActivityTest {

    @Before
    public void setUp() {
        TestServer.startWithoutLocation();
    }

    /** Opens the list from the home tile and waits for its first page (50 and the loading row). */
    private static LowiskaActivity openFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.after3).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        LowiskaActivity activity = Robolectric.buildActivity(LowiskaActivity.class, intent).setup().get();
        // Advances the looper clock by a second so the delayed first request leaves; without it
        // the count would stay below 51.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> activity.adapter.getItemCount() == 51);
        return activity;
    }

    /** Scrolls to the loading row, lets the delayed request go and waits until it is answered. */
    private static void scrollToEnd(LowiskaActivity activity) {
        // Keeps the loading row object itself, so the wait can compare by identity and end exactly
        // when that row has been replaced.
        items footer = activity.adapter.getItem(activity.adapter.getItemCount() - 1);
        activity.rv.scrollToPosition(activity.adapter.getItemCount() - 1);
        // The first idle lets the scroll listener see the new position; the timed idle then
        // releases the delayed request.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> activity.adapter.results.stream().noneMatch(row -> row == footer));
    }

    @Test
    public void tileOpensTheListWhoseRowsOpenDetailsAndWhoseMenuOpensTheMap() {
        LowiskaActivity activity = openFromHome();
        assertEquals("Jezioro Śniardwy",
                ((TextView) activity.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText());

        activity.rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(LowiskaDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("id"));

        shadowOf(activity).clickMenuItem(R.id.maps_details_lowiska);
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapsLowiskaActivity.class.getName(), map.getComponent().getClassName());
        // The menu opens the map with data "all", the mode that puts every fishery on the map.
        assertEquals("all", map.getStringExtra("data"));
    }

    @Test
    public void eachPageStartsAfterTheFisheriesAlreadyShown() {
        LowiskaActivity activity = openFromHome();
        // Two scrolls: after the first, 101 rows (ids 1 to 100 and the loader); after the second,
        // ids 101 to 112 arrive.
        scrollToEnd(activity);
        scrollToEnd(activity);

        List<String> ids = new ArrayList<>();
        for (items row : activity.adapter.results) {
            ids.add(row.id);
        }
        List<String> expected = new ArrayList<>();
        for (int id = 1; id <= 112; id++) {
            expected.add(String.valueOf(id));
        }
        // remove(null) drops at most the first null id, which is the loading row's.
        ids.remove(null); // the loading row, if still there
        // Equality with 1..112 in order shows that no page repeats or skips a fishery.
        assertEquals(expected, ids);
    }

    @Test
    public void aFailedFirstPageClosesTheDialogAndSaysSo() {
        TestServer.failing();
        // Built without the home intent, so a failing first page is the only request made.
        LowiskaActivity activity = Robolectric.buildActivity(LowiskaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wystąpił błąd!.Spróbuj ponownie później!.", ShadowToast.getTextOfLatestToast());
        // The progress dialog pd must be closed on failure as well as on success.
        assertFalse(activity.pd.isShowing());
    }

    @Test
    public void aNextPageLostToTheConnectionIsAskedForAgainOnTheNextScroll() {
        LowiskaActivity activity = openFromHome();
        TestServer.down();
        // Position 50 is the loading row after the first page, so scrolling there asks for page
        // two while the server is down.
        activity.rv.scrollToPosition(50);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wystąpił błąd!.Spróbuj ponownie później!.", ShadowToast.getTextOfLatestToast());

        TestServer.start();
        // A small scroll back gives the listener a fresh event; scrollToEnd then reaches the
        // loading row again and retries.
        activity.rv.scrollBy(0, -1);
        scrollToEnd(activity);
        // 101 rows with id "51" at position 50 show that the retried page starts right after the
        // 50 shown, not again from 1 and not past 51.
        assertEquals(101, activity.adapter.getItemCount());
        assertEquals("51", activity.adapter.getItem(50).id);
    }
}
