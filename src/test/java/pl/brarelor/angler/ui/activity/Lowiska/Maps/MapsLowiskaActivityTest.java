/*
 * Checks the fisheries map in its two modes and the route between them. The home section's "all"
 * button opens the map with every fishery as a marker. Tapping a marker opens that fishery's
 * details, whose map button opens the map again in single mode. In that mode the map holds one
 * marker and the camera is centred on it. Taps are simulated by turning a marker's coordinates
 * into a screen point on the map view and dispatching touch events there.
 */
package pl.brarelor.angler.ui.activity.Lowiska.Maps;

import android.content.Intent;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mapstub.MapView;
import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.ui.activity.Lowiska.details.LowiskaDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapsLowiskaActivityTest {

    @Before
    public void setUp() {
        TestServer.startWithoutLocation();
    }

    /**
     * Uses the same position and time for down and up, a tap with no movement and no held time, so
     * the map takes it as a click on the marker under that point.
     */
    private static void tap(MapView map, MapView.Marker marker) {
        PointF p = map.toScreen(marker.getLatitude(), marker.getLongitude());
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, p.x, p.y, 0));
    }

    @Test
    public void allPutsEveryFisheryOnTheMapAndSingleOnlyTheOneShown() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.home_lowiska).findViewById(R.id.wszystkie).performClick();
        MapsLowiskaActivity all = Robolectric.buildActivity(MapsLowiskaActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // 112 markers, the same number of fisheries the list pages through; the wait covers the
        // asynchronous load.
        TestServer.await(() -> all.map.getMarkers().size() == 112);

        MapView.Marker relaks = null;
        for (MapView.Marker marker : all.map.getMarkers()) {
            // Markers are tagged with the fishery id as a string; if no marker has tag "103",
            // relaks stays null and the next line throws, failing the test.
            if ("103".equals(marker.getTag())) relaks = marker;
        }
        assertEquals("Łowisko Relaks", relaks.getTitle());
        tap(all.map, relaks);
        Intent detailsIntent = shadowOf(all).getNextStartedActivity();
        assertEquals(LowiskaDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());
        assertEquals("103", detailsIntent.getStringExtra("id"));

        LowiskaDetailsActivity details = Robolectric.buildActivity(LowiskaDetailsActivity.class, detailsIntent).setup().get();
        View mapa = details.findViewById(R.id.lowisko_mapa);
        // The details screen shows its map button only once the fishery has loaded, so clicking
        // earlier would start nothing.
        TestServer.await(() -> mapa.getVisibility() == View.VISIBLE);
        mapa.performClick();
        MapsLowiskaActivity single = Robolectric.buildActivity(MapsLowiskaActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();

        assertEquals("Łowisko Relaks", single.getTitle().toString());
        assertEquals(1, single.map.getMarkers().size());
        MapView.Marker only = single.map.getMarkers().get(0);
        assertEquals("Łowisko Relaks", only.getTitle());
        // The single marker and the camera both sit at 54.27, 18.45 within 1e-9, the position the
        // details screen reports for this fishery.
        assertEquals(54.27, only.getLatitude(), 1e-9);
        assertEquals(18.45, only.getLongitude(), 1e-9);
        assertEquals(54.27, single.map.getCameraLatitude(), 1e-9);
        assertEquals(18.45, single.map.getCameraLongitude(), 1e-9);
    }
}
