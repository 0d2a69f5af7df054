/*
 * Robolectric tests of the fish form. In setUp each test gets a new Angler with one trip, "Jezioro
 * Hańcza", and checks its result in what the server holds, read back through Angler, as well as on
 * screen. The form is opened three ways: from the trip screen's add button (openForNewFish), from
 * the fish screen's edit button, or by an Intent with the trip id plus position "0" for the trip's
 * first fish. Photos go through the picture dialog. pickFromGallery answers its gallery request
 * with a PNG file; latest and awaitPicker read whatever dialog is showing last.
 */
package pl.brarelor.angler.ui.activity.dziennik.EdytujRybe;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.ui.activity.dziennik.Angler;
import pl.brarelor.angler.ui.activity.dziennik.PokazRybe.PokazRybeActivity;
import pl.brarelor.angler.ui.activity.dziennik.details.DziennikDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static pl.brarelor.angler.TestServer.click;

@RunWith(RobolectricTestRunner.class)
public class EdytujRybeActivityTest {
    /**
     * The exact toast text used for server and connection failures, dots included.
     */
    private static final String ERROR = "Wystąpił błąd!.Spróbuj ponownie później!.";
    private Angler angler;
    private String trip;

    @Before
    public void setUp() {
        TestServer.start();
        angler = Angler.signIn();
        trip = angler.addTrip("Jezioro Hańcza");
    }

    /** J14 add: species from the picker, a gallery photo uploaded, save opens the new fish. */
    @Test
    public void addsFishWithSpeciesAndGalleryPhoto() throws Exception {
        EdytujRybeActivity form = openForNewFish();

        click(form.fishButton);
        TestServer.await(() -> latest(R.id.listView1) != null);
        ListView species = (ListView) latest(R.id.listView1);
        // The species are found by name, so the test does not depend on the order of the list. The
        // loop has no bound and expects "Szczupak" to be present.
        int pike = 0;
        while (!((items) species.getAdapter().getItem(pike)).name.equals("Szczupak")) {
            pike++;
        }
        // getView builds a row for that index, so performItemClick gets a real row even if the
        // list has not laid it out.
        View row = species.getAdapter().getView(pike, null, species);
        assertEquals("Szczupak", ((TextView) row.findViewById(R.id.title)).getText().toString());
        species.performItemClick(row, pike, pike);
        assertEquals("Szczupak", form.fish.getText().toString());
        form.length.setText("62");
        form.weight.setText("2.4");

        pickFromGallery(form);
        // The gallery photo is uploaded as soon as it is picked. The dialog then shows one
        // picture, and closing it sets the count label to 1.
        awaitPicker(1);
        click(latest(R.id.cancel));
        assertEquals("Ilość zdjęć: 1", form.gallerycount.getText().toString());

        click(form.saveBtn);
        // Save finishes the form and opens the fish screen at position "0", the trip's only fish.
        TestServer.await(form::isFinishing);
        Intent shown = shadowOf(form).getNextStartedActivity();
        assertEquals("0", shown.getStringExtra("position"));
        // The server's copy has the picked species as id_fish "1", the typed length and one image.
        JsonObject fish = angler.trip(trip).getAsJsonArray("fishes").get(0).getAsJsonObject();
        assertEquals("1", fish.get("id_fish").getAsString());
        assertEquals("62", fish.get("lenght").getAsString());
        assertEquals(1, fish.getAsJsonArray("images").size());
        PokazRybeActivity show = Robolectric.buildActivity(PokazRybeActivity.class, shown).setup().get();
        assertEquals("Szczupak", ((TextView) show.findViewById(R.id.fishname)).getText().toString());
    }

    /** J14 edit: a camera photo added, the old photo trashed, the changed weight saved and shown. */
    @Test
    public void editsFishWithCameraPhotoAndTrash() throws Exception {
        // The fish is created on the server with one uploaded photo. old keeps its id, so the test
        // can later check that the photo is gone.
        String old = angler.upload();
        angler.addFish(trip, "Leszcz", "45", "1.5", "", old);
        PokazRybeActivity show = Robolectric.buildActivity(PokazRybeActivity.class,
                new Intent().putExtra("id", trip).putExtra("position", "0")).setup().get();
        click(show.findViewById(R.id.editBtn));
        // The edit button starts the form for a result. editIntent is kept so that result can
        // later be delivered back to this fish screen.
        Intent editIntent = shadowOf(show).getNextStartedActivityForResult().intent;
        EdytujRybeActivity form = Robolectric.buildActivity(EdytujRybeActivity.class, editIntent).setup().get();
        assertEquals("Leszcz", form.fish.getText().toString());

        // Camera permission is granted and an activity is registered for ACTION_IMAGE_CAPTURE, so
        // the form's capture Intent resolves.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);

        click(form.imageBtn);
        click(latest(R.id.aparat));
        Intent shot = shadowOf(form).getNextStartedActivityForResult().intent;
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera step is played by writing the PNG into the form's external Pictures
        // directory, under the last path segment of the output Uri, and then returning RESULT_OK.
        write(new File(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()));
        shadowOf(form).receiveResult(shot, Activity.RESULT_OK, null);
        // Two pictures now: the old one and the new camera shot.
        RecyclerView pictures = awaitPicker(2);

        // The first child is the old photo. Checking and trashing it leaves one picture, and the
        // server check below confirms the one left is not old.
        click(pictures.getChildAt(0).findViewById(R.id.pickercheck));
        click(latest(R.id.trash));
        assertEquals(1, pictures.getAdapter().getItemCount());
        click(latest(R.id.cancel));
        form.weight.setText("1.7");
        click(form.saveBtn);
        TestServer.await(form::isFinishing);

        // After save the server holds exactly one image, and its id differs from old.
        JsonArray images = angler.trip(trip).getAsJsonArray("fishes").get(0).getAsJsonObject().getAsJsonArray("images");
        assertEquals(1, images.size());
        assertFalse(old.equals(images.get(0).getAsJsonObject().get("id").getAsString()));
        // The form's result code and Intent are handed to the fish screen. It then starts a new
        // fish screen, which must show the saved weight "1.7".
        shadowOf(show).receiveResult(editIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        PokazRybeActivity again = Robolectric.buildActivity(PokazRybeActivity.class,
                shadowOf(show).getNextStartedActivity()).setup().get();
        assertEquals("1.7 kg", ((TextView) again.findViewById(R.id.weight)).getText().toString());
    }

    /** An empty name is refused with its message, and without a network the save shows the offline dialog. */
    @Test
    public void emptyNameAndNoNetworkAreNotSaved() {
        EdytujRybeActivity form = openForNewFish();
        // With the name empty, save shows only a toast and nothing is sent.
        click(form.saveBtn);
        assertEquals("Podaj nazwę złowionej ryby", ShadowToast.getTextOfLatestToast());

        form.fish.setText("Okoń");
        ConnectivityManager cm = (ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the form report no connection before it sends. It shows an
        // alert, stays open, and the server keeps zero fishes.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(form.saveBtn);
        assertEquals("Brak dostepu do internetu!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(form.isFinishing());
        assertEquals(0, angler.trip(trip).getAsJsonArray("fishes").size());
    }

    /** A photo whose address answers with no picture still opens full screen from the picture dialog. */
    @Test
    public void aPhotoThatIsNoPictureStillOpens() {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // decode such data to null, as a device does
        // HTML bytes are uploaded as a PNG, so the photo's address answers with data that does not
        // decode to a picture.
        angler.addFish(trip, "Okoń", "25", "0.3", "", angler.upload("<html>Błąd</html>".getBytes()));
        EdytujRybeActivity form = Robolectric.buildActivity(EdytujRybeActivity.class,
                new Intent().putExtra("id", trip).putExtra("position", "0")).setup().get();
        // The existing fish is loaded in the background, so the test waits for its name before
        // opening the picture dialog.
        TestServer.await(() -> form.fish.getText().toString().equals("Okoń"));
        click(form.imageBtn);
        click(awaitPicker(1).getChildAt(0).findViewById(R.id.pickerimage));
        // Tapping the picture must still open the full-screen view rel in a dialog that is
        // showing.
        TestServer.await(() -> latest(R.id.rel) != null);
    }

    /**
     * When the server answers with an HTTP error, loading the fish to edit and a photo upload tell
     * the user; a save tapped after the loading dialog is cancelled, before the load fails, sends nothing.
     */
    @Test
    public void serverErrorsAreTold() throws Exception {
        TestServer.failing();
        EdytujRybeActivity edit = Robolectric.buildActivity(EdytujRybeActivity.class,
                new Intent().putExtra("id", trip).putExtra("position", "0")).setup().get();
        // Cancelling the loading dialog before the load fails leaves the form with no fish loaded.
        // The save that follows is tapped in that state.
        ShadowDialog.getLatestDialog().cancel();
        edit.saveBtn.performClick();
        TestServer.await(edit::isFinishing);
        assertEquals(ERROR, ShadowToast.getTextOfLatestToast());

        // Clearing the toast makes the await below wait for a new one from the upload rather than
        // pass on the old one.
        ShadowToast.reset();
        EdytujRybeActivity form = Robolectric.buildActivity(EdytujRybeActivity.class,
                new Intent().putExtra("id", trip)).setup().get();
        pickFromGallery(form);
        TestServer.await(() -> ERROR.equals(ShadowToast.getTextOfLatestToast()));
        // The failed upload adds nothing, so the count stays 0.
        assertEquals("Ilość zdjęć: 0", form.gallerycount.getText().toString());
    }

    /** A save of an edit or of a new fish that loses the connection shows the error message. */
    @Test
    public void aSaveWithoutConnectionIsTold() {
        // Both forms are opened while the server is up: one edits the existing fish and one is for
        // a new fish. down() then makes each save lose its connection.
        angler.addFish(trip, "Leszcz", "45", "1.5", "");
        EdytujRybeActivity edit = Robolectric.buildActivity(EdytujRybeActivity.class,
                new Intent().putExtra("id", trip).putExtra("position", "0")).setup().get();
        TestServer.await(() -> edit.fish.getText().toString().equals("Leszcz"));
        EdytujRybeActivity form = Robolectric.buildActivity(EdytujRybeActivity.class,
                new Intent().putExtra("id", trip)).setup().get();
        form.fish.setText("Okoń");
        TestServer.down();

        click(edit.saveBtn);
        TestServer.await(() -> ERROR.equals(ShadowToast.getTextOfLatestToast()));
        // Cleared between the two saves, so the second await needs a toast of its own.
        ShadowToast.reset();
        click(form.saveBtn);
        TestServer.await(() -> ERROR.equals(ShadowToast.getTextOfLatestToast()));
    }

    private EdytujRybeActivity openForNewFish() {
        DziennikDetails details = Robolectric.buildActivity(DziennikDetails.class,
                new Intent().putExtra("id", trip)).setup().get();
        // The trip screen's addfish button starts the form, and the Intent it starts is used to
        // build the form.
        click(details.findViewById(R.id.addfish));
        return Robolectric.buildActivity(EdytujRybeActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
    }

    /** Picks a photo in the picture dialog's gallery; the form uploads it. */
    private static void pickFromGallery(EdytujRybeActivity form) throws IOException {
        click(form.imageBtn);
        click(latest(R.id.obrazy));
        // The obrazy button must start an ACTION_GET_CONTENT request. The test answers it with a
        // file Uri to a PNG in the cache directory.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "karp.png");
        write(photo);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Idling the main looper for one second of its clock runs work the form posted with a
        // delay after the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View latest(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when there is no dialog or it is hidden, so await conditions can keep checking
        // until a dialog opens.
        return dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
    }

    /** The picture dialog once it shows the given number of pictures. */
    private static RecyclerView awaitPicker(int count) {
        // Counts laid-out child views, so the picture dialog must have drawn all count pictures
        // before this returns.
        TestServer.await(() -> latest(R.id.recycler_view) != null
                && ((RecyclerView) latest(R.id.recycler_view)).getChildCount() == count);
        return (RecyclerView) latest(R.id.recycler_view);
    }

    private static void write(File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            // The file gets the PNG bytes the server serves, so it decodes as a real picture.
            out.write(Angler.picture());
        }
    }
}
