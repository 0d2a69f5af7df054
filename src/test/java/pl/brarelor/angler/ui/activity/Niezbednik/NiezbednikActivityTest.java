/*
 * Checks the home screen's fourth tile, a hub whose RecyclerView lists three entries, each opening
 * its own screen. TestServer's helpers read all row titles and tap a row, returning the intent the
 * tap started. A search then narrows the rows, and the test checks that a tap on a filtered
 * position opens the screen of the row shown there rather than of the row first at that index.
 */
package pl.brarelor.angler.ui.activity.Niezbednik;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.ui.activity.Article.details.ArticleDetailsActivity;
import pl.brarelor.angler.ui.activity.Atlas.AtlasActivity;
import pl.brarelor.angler.ui.activity.Wezly.WezlyActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.brarelor.angler.TestServer.allTexts;
import static pl.brarelor.angler.TestServer.next;
import static pl.brarelor.angler.TestServer.search;
import static pl.brarelor.angler.TestServer.tap;

@RunWith(RobolectricTestRunner.class)
public class NiezbednikActivityTest {

    @Before
    public void setUp() {
        TestServer.startWithoutLocation();
    }

    @Test
    public void hubRowsOpenTheirScreensAlsoAfterASearch() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.after4).performClick();
        NiezbednikActivity hub = Robolectric.buildActivity(NiezbednikActivity.class, next()).setup().get();
        RecyclerView rows = hub.findViewById(R.id.rcview);
        // Idling lets the RecyclerView lay out its rows, so allTexts finds a holder for each one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Atlas Ryb", "Węzły wędkarskie", "Porozumienia PZW"), allTexts(rows, R.id.title));

        Class<?>[] screens = {AtlasActivity.class, WezlyActivity.class, ArticleDetailsActivity.class};
        for (int i = 0; i < 3; i++) {
            assertEquals(screens[i].getName(), tap(rows, i).getComponent().getClassName());
        }
        // The third row opens an article screen, and it names the article by id "1769".
        assertEquals("1769", tap(rows, 2).getStringExtra("id"));

        // The query "WĘZ" is in upper case yet keeps "Węzły wędkarskie", so matching ignores case.
        search(hub, "WĘZ");
        assertEquals(Collections.singletonList("Węzły wędkarskie"), allTexts(rows, R.id.title));
        // After filtering, position 0 is the knots row, and it opens WezlyActivity, so taps follow
        // the filtered list.
        assertEquals(WezlyActivity.class.getName(), tap(rows, 0).getComponent().getClassName());
    }
}
