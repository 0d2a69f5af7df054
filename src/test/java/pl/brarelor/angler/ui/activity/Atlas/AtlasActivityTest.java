/*
 * Checks the fish atlas: it is opened from the first row of the hub screen and its list of 14 fish
 * is narrowed by search. One fish's sections open, and tapping a location link in a section's
 * WebView opens the map exactly once and closes the details. A lost connection closes the loading
 * dialog with an error toast.
 */
package pl.brarelor.angler.ui.activity.Atlas;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.ui.activity.AtlasDetails.AtlasDetailsActivity;
import pl.brarelor.angler.ui.activity.Lowiska.Maps.MapsLowiskaActivity;
import pl.brarelor.angler.ui.activity.Niezbednik.NiezbednikActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.brarelor.angler.TestServer.next;
import static pl.brarelor.angler.TestServer.open;
import static pl.brarelor.angler.TestServer.search;
import static pl.brarelor.angler.TestServer.tap;
import static pl.brarelor.angler.TestServer.text;

@RunWith(RobolectricTestRunner.class)
public class AtlasActivityTest {

    /**
     * Each test starts with the server up and the location prompt turned off; the second test then
     * takes the server down itself.
     */
    @Before
    public void setUp() {
        TestServer.startWithoutLocation();
    }

    @Test
    public void searchedFishShowsItsSectionsAndATapOnItsLocationLinkOpensTheMapOnce() {
        NiezbednikActivity hub = Robolectric.buildActivity(NiezbednikActivity.class).setup().get();
        // Lets the hub's list bind its rows before the tap reads row 0.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric does not start activities on its own, so the atlas is built from the intent
        // that the hub row's tap recorded.
        AtlasActivity atlas = Robolectric.buildActivity(AtlasActivity.class,
                tap(hub.findViewById(R.id.rcview), 0)).setup().get();
        RecyclerView rows = atlas.findViewById(R.id.rcview);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 14);

        // The upper-case query still finds "Sum", so the atlas filter ignores case.
        search(atlas, "SUM");
        assertEquals(1, rows.getAdapter().getItemCount());
        TextView name = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals("Sum", name.getText().toString());
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin).performClick();

        AtlasDetailsActivity details = open(AtlasDetailsActivity.class);
        RecyclerView sections = details.findViewById(R.id.rcview);
        // The adapter may not be set until the sections arrive, so it is checked for null before
        // its count is read.
        TestServer.await(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() == 5);
        // A further idle lets the section rows bind before their views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sum", details.getSupportActionBar().getTitle().toString());
        assertEquals("Opis", text(sections, 0, R.id.title));
        assertEquals("Występowanie", text(sections, 1, R.id.title));

        WebView where = sections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.webView);
        // Group 1 is the whole href, and groups 2 and 3 are the latitude and longitude after
        // "location=". For example, href="x?location=52.1,-1.5">Sum< gives "52.1" and "-1.5".
        Matcher link = Pattern.compile("href=\"([^\"]*location=([-0-9.]+),([-0-9.]+))\">([^<]*)<")
                .matcher(shadowOf(where).getLastLoadDataWithBaseURL().data);
        assertTrue(link.find());
        // The hit-test result makes the touch look to the WebView as if it landed on an anchor
        // with that href.
        shadowOf(where).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link.group(1)));
        long now = SystemClock.uptimeMillis();
        where.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        where.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 6, 5, 0));
        where.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 6, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();

        Intent map = next();
        assertEquals(MapsLowiskaActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("single", map.getStringExtra("data"));
        assertEquals("Sum", map.getStringExtra("name"));
        // The map receives the same coordinates as in the link, within 1e-9.
        assertEquals(Double.parseDouble(link.group(2)), map.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(Double.parseDouble(link.group(3)), map.getDoubleExtra("lon", 0), 1e-9);
        // The details screen finishes itself. With no further intent recorded, the single tap
        // opened the map only once.
        assertTrue(details.isFinishing());
        assertNull(next());
    }

    @Test
    public void aLostConnectionClosesTheDialogAndSaysSo() {
        // With the server down before the atlas is built, its first request fails while the
        // loading dialog is up.
        TestServer.down();
        Robolectric.buildActivity(AtlasActivity.class).setup();
        // Waiting for any toast, then comparing its text, makes a wrong message fail with the
        // actual text rather than with a timeout.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wystąpił błąd!.Spróbuj ponownie później!.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
