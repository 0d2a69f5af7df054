/*
 * Robolectric tests of the knot list screen and its step screen. One test reaches the list from
 * the hub screen, filters it by search and opens a knot's steps. One lets the list arrive while
 * the screen is stopped. One runs online first and then offline: the list and the steps already
 * opened must come back, and a knot that was never opened is refused. Screens are chained by
 * building each activity from the Intent that TestServer.tap returns for a tapped row.
 */
package pl.brarelor.angler.ui.activity.Wezly;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.tools.DatabaseHelper;
import pl.brarelor.angler.ui.activity.Niezbednik.NiezbednikActivity;
import pl.brarelor.angler.ui.activity.Wezly.WezlyDetails.WezlyDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.brarelor.angler.TestServer.allTexts;
import static pl.brarelor.angler.TestServer.offline;
import static pl.brarelor.angler.TestServer.search;
import static pl.brarelor.angler.TestServer.tap;

@RunWith(RobolectricTestRunner.class)
public class WezlyActivityTest {

    @Before
    public void setUp() {
        TestServer.startWithoutLocation();
    }

    @Test
    public void searchedKnotShowsItsSteps() {
        // The hub's main looper is idled before tapping so its list is laid out; tap then takes
        // row 1, and the Intent it returns opens the knot list.
        NiezbednikActivity hub = Robolectric.buildActivity(NiezbednikActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WezlyActivity knots = Robolectric.buildActivity(WezlyActivity.class,
                tap(hub.findViewById(R.id.rcview), 1)).setup().get();
        RecyclerView rows = knots.findViewById(R.id.rcview);
        // Eight rows is the full knot list. Waiting on the count, rather than idling once, lets
        // the load that runs off the main thread finish first.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 8);
        // The loaded list is also kept in DatabaseHelper under "wezly". The offline test below
        // reads its rows from that store.
        DatabaseHelper cache = new DatabaseHelper(knots);
        assertTrue(cache.get("wezly").contains("Węzeł rapala"));
        cache.close();

        // Searching "Rapala" must leave only "Węzeł rapala", so the filter ignores case.
        search(knots, "Rapala");
        assertEquals(Arrays.asList("Węzeł rapala"), allTexts(rows, R.id.title));
        WezlyDetailsActivity steps = Robolectric.buildActivity(WezlyDetailsActivity.class, tap(rows, 0)).setup().get();
        RecyclerView stepRows = steps.findViewById(R.id.rcview);
        TestServer.await(() -> stepRows.getAdapter().getItemCount() > 0);
        // The step list begins with a row for the knot itself and then one row per step. So
        // description 0 is the knot's summary and description 1 is the text of "Krok 1".
        assertEquals(Arrays.asList("Węzeł rapala", "Krok 1", "Krok 2", "Krok 3", "Krok 4"), allTexts(stepRows, R.id.title));
        assertEquals("Pętla nie zaciska się na przynęcie, dzięki czemu wobler lepiej pracuje.", allTexts(stepRows, R.id.description).get(0));
        assertEquals("Zawiąż luźny węzeł prosty 10 cm od końca żyłki.", allTexts(stepRows, R.id.description).get(1));
    }

    @Test
    public void knotsThatArriveWhileTheUserIsAwayShowOnReturn() {
        ActivityController<WezlyActivity> knots;
        // The server answers nothing while its lock is held, so the answer comes after the stop.
        synchronized (TestServer.start()) {
            knots = Robolectric.buildActivity(WezlyActivity.class).setup().pause().stop();
        }
        RecyclerView rows = knots.get().findViewById(R.id.rcview);
        // The rows fill while the screen is stopped. Restarting and resuming afterwards must not
        // leave the loading dialog on screen.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 8);
        knots.restart().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineAKnotShowsItsCopyOrSaysThereIsNoInternet() {
        // This online pass loads the list and the first knot's steps, which lets the offline pass
        // find copies of both.
        WezlyActivity online = Robolectric.buildActivity(WezlyActivity.class).setup().get();
        RecyclerView onlineRows = online.findViewById(R.id.rcview);
        TestServer.await(() -> onlineRows.getAdapter().getItemCount() == 8);
        WezlyDetailsActivity first = Robolectric.buildActivity(WezlyDetailsActivity.class, tap(onlineRows, 0)).setup().get();
        RecyclerView firstRows = first.findViewById(R.id.rcview);
        TestServer.await(() -> firstRows.getAdapter().getItemCount() > 0);
        // seen holds the first knot's descriptions as they came from the server, for comparison
        // offline.
        List<String> seen = allTexts(firstRows, R.id.description);

        offline();
        WezlyActivity offline = Robolectric.buildActivity(WezlyActivity.class).setup().get();
        RecyclerView rows = offline.findViewById(R.id.rcview);
        // Offline, the list comes from the saved copy, so one idle of the main looper is enough
        // and all 8 rows are there with no await.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, rows.getAdapter().getItemCount());

        // The first knot was opened online, so its steps have a copy. They must match seen, and
        // the screen stays open.
        WezlyDetailsActivity copy = Robolectric.buildActivity(WezlyDetailsActivity.class, tap(rows, 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(seen, allTexts(copy.findViewById(R.id.rcview), R.id.description));
        assertFalse(copy.isFinishing());

        // Row 1 was never opened, so it has no copy. The screen shows the no-internet toast and
        // finishes itself.
        WezlyDetailsActivity none = Robolectric.buildActivity(WezlyDetailsActivity.class, tap(rows, 1)).setup().get();
        assertEquals("Brak dostepu do internetu!", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }
}
