/*
 * Checks the home promotion section and its link to the full list. A row tap must start an
 * ACTION_VIEW intent for the product's address, and the button leads to a two-column grid that
 * shows the same items. Two more tests guard against rows and cache entries being doubled: once by
 * leaving and returning to the home screen twice, once by two loads running at the same time. The
 * second of these also checks that a tap on a row awaiting relayout opens nothing.
 */
package pl.brarelor.angler.ui.fragments.Promocje;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.tools.DatabaseHelper;
import pl.brarelor.angler.ui.activity.promotion.PromocjeWszystkieActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static pl.brarelor.angler.TestServer.text;

@RunWith(RobolectricTestRunner.class)
public class PromocjeFragmentTest {

    @Before
    public void setUp() {
        TestServer.startWithoutLocation();
    }

    private static PromocjeFragment section(MainActivity home) {
        // The fragment is looked up anew on each call, so the current instance is found again
        // after lifecycle changes.
        return (PromocjeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_promocje);
    }

    @Test
    public void homeRowsOpenTheirLinksAndAllPromotionsPageInTwoColumns() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView row = section(home).recyclerView;
        TestServer.await(() -> row.getAdapter().getItemCount() == 20);
        assertEquals("-20%", text(row, 0, R.id.cat));
        assertEquals("279.99 zł", text(row, 0, R.id.price_new));
        assertEquals("Wędka spinningowa Dragon Fishmaker 2,40 m", text(row, 0, R.id.title));
        // The second row is clicked through its holder, so the tap goes to adapter position 1.
        row.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://sklep.wedkarski.example.pl/produkt/1001", link.getDataString());

        section(home).wszystkie.performClick();
        PromocjeWszystkieActivity all = Robolectric.buildActivity(PromocjeWszystkieActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView grid = all.findViewById(R.id.main_recycler);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The full list starts with 21 rows, one more than the 20 of the home section.
        TestServer.await(() -> grid.getAdapter().getItemCount() == 21);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Kołowrotek Dragon Team 3000", text(grid, 1, R.id.title));
        // The same second item opens the same product address as it does from home.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("https://sklep.wedkarski.example.pl/produkt/1001",
                shadowOf(all).getNextStartedActivity().getDataString());
    }

    @Test
    public void cachedPromotionsAreShownOnceAtEachReturn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView row = section(controller.get()).recyclerView;
        TestServer.await(() -> row.getAdapter().getItemCount() == 20);

        for (int back = 0; back < 2; back++) {
            // Each full trip away and back runs the fragment's restart and resume path again, and
            // the count must stay 20 rather than grow by another 20.
            controller.pause().stop().restart().start().resume();
            assertEquals(20, section(controller.get()).recyclerView.getAdapter().getItemCount());
        }
        String cached = new DatabaseHelper(RuntimeEnvironment.getApplication()).get("promo_fragment");
        // This counts the "link" keys: a string holding twenty of them splits into 21 pieces,
        // hence the minus one.
        assertEquals(20, cached.split("\"link\"").length - 1);
    }

    @Test
    public void twoLoadsUnderwayShowAndCacheThePromotionsOnce() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
                .create().start().postCreate(null).resume();
        controller.pause().resume().visible(); // as the first start's permission dialog does before the answer came
        Thread.sleep(1000); // both answers have come in
        RecyclerView row = section(controller.get()).recyclerView;
        // Twenty rows and twenty cached links, not forty, show the two answers were applied once.
        TestServer.await(() -> row.getAdapter().getItemCount() == 20);
        String cached = new DatabaseHelper(RuntimeEnvironment.getApplication()).get("promo_fragment");
        assertEquals(20, cached.split("\"link\"").length - 1);

        row.getAdapter().notifyDataSetChanged(); // a tap while the rows wait for their next layout
        row.getChildAt(0).performClick();
        // After notifyDataSetChanged the row has no adapter position until the next layout, and
        // the tap is expected to start nothing.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
