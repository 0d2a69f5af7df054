/*
 * Tests the nearby fisheries section on the home screen. With location granted, the list first
 * uses a fallback position, then reloads for a new position. It stores the new coordinates and
 * keeps only fisheries within the default radius, nearest first. Rows open the details screen, and
 * the button opens the map for all fisheries. Other tests show that the fetched list is cached
 * under "lowiska_fragment" and shown at the next start, and that a tap on a row awaiting relayout
 * opens nothing.
 */
package pl.brarelor.angler.ui.fragments.lowiska;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.tools.DatabaseHelper;
import pl.brarelor.angler.ui.activity.Lowiska.Maps.MapsLowiskaActivity;
import pl.brarelor.angler.ui.activity.Lowiska.details.LowiskaDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LowiskaFragmentTest {
    /**
     * Stored user settings from TestServer, reused by each test to check coordinates or turn
     * location off.
     */
    private UserStorage storage;

    @Before
    public void setUp() {
        TestServer.start();
        storage = TestServer.storage();
    }

    private static LowiskaFragment section(MainActivity home) {
        return (LowiskaFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_lowiska);
    }

    /** Each row as the list binds it: "name | distance". */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for each position, so every item is read, even
            // one never laid out, without touching the list's own views.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // The distance text ends with a space, as in "16.63 KM ", so the expected strings keep
            // it.
            rows.add(((TextView) holder.itemView.findViewById(R.id.title)).getText() + " | "
                    + ((TextView) holder.itemView.findViewById(R.id.desc)).getText());
        }
        return rows;
    }

    @Test
    public void positionAtStartReloadsTheNearbyFisheriesAndRowsOpenDetailsAndMap() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = section(home).recyclerView;
        // No geocoder answer here: the section starts from its fallback position (Gdańsk).
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Łowisko Relaks | 16.63 KM ", rows(list).get(0));

        TestServer.fix(50.06, 19.94);
        // The wait ends once the fishery nearest the new position heads the list.
        TestServer.await(() -> rows(list).get(0).startsWith("Wisła - Kraków"));

        // The new position is kept in storage to within 1e-4 degrees.
        assertEquals(50.06, storage.getLatitude(), 1e-4);
        assertEquals(19.94, storage.getLongitude(), 1e-4);
        // Within the default radius of 40 km, nearest first; Skawa at 43.53 km is left out.
        assertEquals("[Wisła - Kraków | 1.11 KM , Łowisko Pod Lasem | 12.35 KM , "
                + "Jezioro Dobczyckie | 22.54 KM , Zalew Mucharski | 38.39 KM ]", rows(list).toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(LowiskaDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Each row passes its fishery id as a string extra, and "66" belongs to the first row.
        assertEquals("66", details.getStringExtra("id"));

        Intent map = TestServer.tap(section(home).wszystkie);
        assertEquals(MapsLowiskaActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("all", map.getStringExtra("data"));
    }

    @Test
    public void theFetchedListIsCachedAndTheCacheIsShownAtTheNextStart() {
        // Location is turned off, so no position change takes part in this run.
        storage.setUserwantLocation(false);
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> section(first).recyclerView.getAdapter().getItemCount() == 2);
        DatabaseHelper cache = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertTrue(cache.get("lowiska_fragment").contains("\"name\":\"Wisła - Tczew\""));

        cache.insertPreload("lowiska_fragment",
                "[{\"id\":\"7\",\"name\":\"Staw z pamięci\",\"lat\":50.0,\"lon\":20.0,\"distance\":3.456}]");
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The rows are read without waiting, so this proves the second start shows the cache at
        // once.
        assertEquals("[Staw z pamięci | 3.46 KM ]", rows(section(second).recyclerView).toString());
    }

    @Test
    public void aTapWhileTheListWaitsForItsNextLayoutOpensNothing() {
        storage.setUserwantLocation(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = section(home).recyclerView;
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        View row = TestServer.row(list, 0);
        list.getAdapter().notifyDataSetChanged();
        row.performClick();
        // After notifyDataSetChanged the row has no adapter position until the next layout, so the
        // click must start nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
