/*
 * Robolectric tests of the single-fish screen. Each test is a new Angler whose trip and fish are
 * created on the server before the screen is built. The first test reaches the screen from the
 * trip list and checks the fields, the full-screen photo and delete. The others cover a delete
 * confirmed before the fish loads and a photo that does not decode. The screen is opened with the
 * trip id and position "0", the trip's only fish.
 */
package pl.brarelor.angler.ui.activity.dziennik.PokazRybe;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.ui.activity.dziennik.Angler;
import pl.brarelor.angler.ui.activity.dziennik.details.DziennikDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PokazRybeActivityTest {
    private Angler angler;

    @Before
    public void setUp() {
        TestServer.start();
        angler = Angler.signIn();
    }

    /** A fish from the trip shows its fields and photos, a photo opens full screen, delete removes the fish. */
    @Test
    public void showsFishOpensPhotoAndDeletes() {
        String trip = angler.addTrip("Zalew Zegrzyński");
        angler.addFish(trip, "Sandacz", "58.5", "1.9", "Na gumę przy spadzie.", angler.upload());

        DziennikDetails details = Robolectric.buildActivity(DziennikDetails.class,
                new Intent().putExtra("id", trip)).setup().get();
        RecyclerView list = details.findViewById(R.id.fishlist);
        // The trip screen loads its fish in the background, so its list must have one row before
        // the tap.
        TestServer.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        PokazRybeActivity fish = Robolectric.buildActivity(PokazRybeActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();

        assertEquals("Sandacz", fish.fishname.getText().toString());
        // The length is stored as "58.5" but shown without its fraction, as "58 cm". The weight
        // "1.9" is shown as typed, with " kg" added.
        assertEquals("58 cm", fish.length.getText().toString());
        assertEquals("1.9 kg", fish.weight.getText().toString());
        assertEquals("Na gumę przy spadzie.", fish.description.getText().toString());
        assertEquals(View.VISIBLE, fish.gallery.getVisibility());
        // The gallery is visible from the start, but its one photo appears only after loading.
        TestServer.await(() -> fish.gallery.getChildCount() == 1);

        fish.gallery.getChildAt(0).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog full = ShadowDialog.getLatestDialog();
        // The full-screen dialog shows one of its two image views, and either one passes.
        assertTrue(full.findViewById(R.id.imageHorizontal).isShown() || full.findViewById(R.id.imageVertical).isShown());
        full.findViewById(R.id.rel).performClick();

        fish.deleteBtn.performClick();
        // Delete first asks for confirmation. Only the positive button removes the fish on the
        // server and closes the screen.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("CZY NA PEWNO CHCESZ USUNĄĆ WYBRANY WPIS?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(fish::isFinishing);
        assertEquals(0, angler.trip(trip).getAsJsonArray("fishes").size());
    }

    /** A delete confirmed after the loading dialog is cancelled, before the fish has come, sends nothing. */
    @Test
    public void aDeleteBeforeTheFishHasLoadedDoesNothing() {
        String trip = angler.addTrip("Zalew Zegrzyński");
        angler.addFish(trip, "Okoń", "25", "0.3", "");
        // The fish exists, but the server is down before the screen is built, so the fish never
        // loads.
        TestServer.down();
        PokazRybeActivity fish = Robolectric.buildActivity(PokazRybeActivity.class,
                new Intent().putExtra("id", trip).putExtra("position", "0")).setup().get();
        // Cancelling the loading dialog and then confirming a delete must leave the screen open
        // with nothing sent.
        ShadowDialog.getLatestDialog().cancel();
        fish.deleteBtn.performClick();
        TestServer.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(fish.isFinishing());
    }

    /** A photo whose address answers with no picture (an error page) still opens full screen. */
    @Test
    public void aPhotoThatIsNoPictureStillOpens() {
        // Setting this makes the invalid bytes decode to null, so the photo really has no picture.
        ShadowBitmapFactory.setAllowInvalidImageData(false); // decode such data to null, as a device does
        String trip = angler.addTrip("Zalew Zegrzyński");
        // HTML bytes are uploaded as the fish's only photo.
        angler.addFish(trip, "Okoń", "25", "0.3", "", angler.upload("<html>Błąd</html>".getBytes()));

        PokazRybeActivity fish = Robolectric.buildActivity(PokazRybeActivity.class,
                new Intent().putExtra("id", trip).putExtra("position", "0")).setup().get();
        TestServer.await(() -> fish.gallery.getChildCount() == 1);
        fish.gallery.getChildAt(0).performClick();
        // Waiting until the latest dialog has rel, and not only until some dialog exists, makes
        // sure it is the full-screen dialog.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rel) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
