/*
 * Drives the trip details screen end to end. A trip with one fish is stored through Angler, the
 * log list is opened and its only row tapped, and the intent that tap starts is handed to
 * DziennikDetails. The test then checks the header and the fish row, and the intents sent by a
 * fish row and by the add button. Last, it checks that a fish added while the screen is shown
 * appears after a pause and resume.
 */
package pl.brarelor.angler.ui.activity.dziennik.details;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.ui.activity.dziennik.Angler;
import pl.brarelor.angler.ui.activity.dziennik.DziennikActivity;
import pl.brarelor.angler.ui.activity.dziennik.EdytujRybe.EdytujRybeActivity;
import pl.brarelor.angler.ui.activity.dziennik.PokazRybe.PokazRybeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static pl.brarelor.angler.TestServer.text;

@RunWith(RobolectricTestRunner.class)
public class DziennikDetailsTest {
    /**
     * Signed in before each test; every trip and fish the test adds goes through this account.
     */
    private Angler angler;

    @Before
    public void setUp() {
        TestServer.start();
        angler = Angler.signIn();
    }

    /** A trip from the log list shows its fish; a fish and the add button open their screens; it refreshes on return. */
    @Test
    public void tripShowsItsFishAndOpensThem() {
        String trip = angler.addTrip("Jezioro Śniardwy");
        angler.addFish(trip, "Sandacz", "58.5", "1.9", "Na gumę");

        DziennikActivity list = Robolectric.buildActivity(DziennikActivity.class).setup().get();
        RecyclerView trips = list.findViewById(R.id.main_recycler);
        // The list fills only after the server answers, so the tap waits until the single stored
        // trip is laid out.
        TestServer.await(() -> trips.getChildCount() == 1);
        trips.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // The controller is kept so that the same screen can later be paused and resumed instead
        // of rebuilt.
        ActivityController<DziennikDetails> controller = Robolectric.buildActivity(DziennikDetails.class, open).setup();
        DziennikDetails details = controller.get();
        TestServer.await(() -> details.fishlist.getChildCount() == 1);

        assertEquals("Jezioro Śniardwy", details.fisheryname.getText().toString());
        assertEquals("2024-07-01 05:00 - 2024-07-01 12:00", details.dates.getText().toString());
        assertEquals("Sandacz", text(details.fishlist, 0, R.id.fishrowname));
        // The fish was stored with length "58.5", but its row reads "58 cm", while the weight
        // keeps its decimal as "1.9 kg".
        assertEquals("58 cm, 1.9 kg", text(details.fishlist, 0, R.id.fishrowinfo));

        details.fishlist.getChildAt(0).performClick();
        Intent show = shadowOf(details).getNextStartedActivity();
        assertEquals(PokazRybeActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(trip, show.getStringExtra("id"));
        // Positions travel as strings, so the first fish of the trip is "0".
        assertEquals("0", show.getStringExtra("position"));

        details.addfish.performClick();
        Intent add = shadowOf(details).getNextStartedActivity();
        assertEquals(EdytujRybeActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(trip, add.getStringExtra("id"));
        // A new fish is told apart from an edited one only by the missing position extra.
        assertFalse(add.hasExtra("position"));

        angler.addFish(trip, "Okoń", "27", "0.35", "");
        // Only a pause and resume happen here, not a rebuild, so the second fish must come from
        // the screen reloading when it resumes.
        controller.pause().resume();
        TestServer.await(() -> details.fishlist.getChildCount() == 2);
        assertEquals("Okoń", text(details.fishlist, 1, R.id.fishrowname));
    }
}
