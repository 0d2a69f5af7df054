/*
 * Follows a row of the home screen's nearby-fisheries list into the details screen and checks that
 * the screen fills its name, title, description and position from the server. The waits mark the
 * two asynchronous loads: the first for the list rows, the second for the details, whose map view
 * becomes visible once the fishery is loaded.
 */
package pl.brarelor.angler.ui.activity.Lowiska.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LowiskaDetailsActivityTest {

    @Before
    public void setUp() {
        TestServer.startWithoutLocation();
    }

    @Test
    public void aNearbyRowOpensThatFisheryFromTheServer() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView nearby = home.findViewById(R.id.home_lowiska).findViewById(R.id.rcview);
        // The nearby list fills asynchronously, so there is no holder at position 0 until the
        // first row is laid out.
        TestServer.await(() -> nearby.findViewHolderForAdapterPosition(0) != null);
        nearby.findViewHolderForAdapterPosition(0).itemView.performClick();

        LowiskaDetailsActivity details = Robolectric.buildActivity(LowiskaDetailsActivity.class, TestServer.next()).setup().get();
        TestServer.await(() -> details.mapa.getVisibility() == View.VISIBLE);

        assertEquals("Łowisko Relaks", details.name.getText().toString());
        assertEquals("Łowisko Relaks", details.getTitle().toString());
        assertTrue(details.description.getText().toString().contains("Najczęściej łowione ryby: amur, jesiotr, sum, lin."));
        // The position line joins the two coordinates with ", " after the "Położenie: " label:
        // 54.27 and 18.45 give "Położenie: 54.27, 18.45".
        assertEquals("Położenie: 54.27, 18.45", details.position.getText().toString());
    }
}
