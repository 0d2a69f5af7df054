/*
 * Robolectric test of adding a trip, from the log screen through the add form and the fishery
 * picker and back to the log. Before each next screen is built from the Intent returned by next(),
 * the current one is paused and stopped. It is restarted when the next screen is done, so the form
 * sees the picker's choice and the log reloads on return. setUp signs in a new Angler, so the log
 * holds only the trip this test adds.
 */
package pl.brarelor.angler.ui.activity.dziennik.DodajWyprawe;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.ui.activity.dziennik.Angler;
import pl.brarelor.angler.ui.activity.dziennik.DziennikActivity;
import pl.brarelor.angler.ui.activity.dziennik.utils.lowiska.Lowiska1Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.brarelor.angler.TestServer.click;
import static pl.brarelor.angler.TestServer.next;
import static pl.brarelor.angler.TestServer.text;

@RunWith(RobolectricTestRunner.class)
public class DodajWypraweActivityTest {
    @Before
    public void setUp() {
        TestServer.start();
        // A user of its own, whose log starts empty.
        Angler.signIn();
    }

    @Test
    public void addsATripAtAPickedFisheryAndTheLogShowsIt() {
        ActivityController<DziennikActivity> log = Robolectric.buildActivity(DziennikActivity.class).setup();
        RecyclerView trips = log.get().findViewById(R.id.main_recycler);
        // The add icon queues the form's Intent. Stopping the log here is what lets the later
        // restart reload its list.
        click(log.get().findViewById(R.id.imageView6));
        log.pause().stop();
        ActivityController<DodajWypraweActivity> add = Robolectric.buildActivity(DodajWypraweActivity.class, next()).setup();
        DodajWypraweActivity activity = add.get();
        // With no fishery chosen yet, the label shows "Nie wybrano łowiska".
        assertEquals("Nie wybrano łowiska", text(activity, R.id.dw_fishery));

        click(activity.findViewById(R.id.dw_choose_fishery));
        add.pause().stop();
        Lowiska1Activity picker = Robolectric.buildActivity(Lowiska1Activity.class, next()).setup().get();
        RecyclerView fisheries = picker.findViewById(R.id.main_recycler);
        TestServer.await(() -> fisheries.getChildCount() > 0);
        // The first row's title is read before the click, so the test works whatever fishery the
        // server lists first.
        String fishery = ((TextView) fisheries.getChildAt(0).findViewById(R.id.title)).getText().toString();
        click(fisheries.getChildAt(0));
        // Choosing a row closes the picker at once.
        assertTrue(picker.isFinishing());

        // Only after the restart does the form show the chosen fishery, which comes back from the
        // finished picker.
        add.restart().resume();
        assertEquals(fishery, text(activity, R.id.dw_fishery));
        click(activity.findViewById(R.id.dw_save));
        // Save finishes the form only after the server has answered.
        TestServer.await(activity::isFinishing);

        log.restart().resume();
        // The new user has just this trip, so exactly one row is expected.
        TestServer.await(() -> trips.getChildCount() == 1);
        // The dates were never changed in the form, so the row shows today as both start and end,
        // in yyyy-MM-dd form.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertEquals(fishery, ((TextView) trips.getChildAt(0).findViewById(R.id.dziennik_fishery)).getText().toString());
        assertEquals(today + " - " + today,
                ((TextView) trips.getChildAt(0).findViewById(R.id.dziennik_dates)).getText().toString());
    }
}
