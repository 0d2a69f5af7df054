/*
 * Robolectric tests of the fishing-log list. Before building the screen, a test stores a user id
 * and key through the storage that setUp returns, or stores none. The tests cover: listing trips
 * and opening a trip or the add form from them; asking the user to sign in when no key is stored;
 * showing the saved copy offline; hiding the loading dialog after a pause and resume; and showing
 * no trips for a key the server refuses. rows turns the visible rows into "fishery | dates"
 * strings, which are compared with FIRST and SECOND.
 */
package pl.brarelor.angler.ui.activity.dziennik;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.ui.activity.Auth.SignIn.SignInActivity;
import pl.brarelor.angler.ui.activity.dziennik.DodajWyprawe.DodajWypraweActivity;
import pl.brarelor.angler.ui.activity.dziennik.details.DziennikDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.brarelor.angler.TestServer.click;
import static pl.brarelor.angler.TestServer.next;
import static pl.brarelor.angler.TestServer.offline;

@RunWith(RobolectricTestRunner.class)
public class DziennikActivityTest {
    /**
     * Stored with user id "1" in the tests that expect the server to return trips.
     */
    private static final String KEY = "5d41402abc4b2a76b9719d911017c592";
    /**
     * Built the way rows builds them: fishery, " | ", then the dates text as the row shows it.
     */
    private static final String FIRST = "Łowisko Karpiowe Złoty Karaś | 2024-06-08 16:00 - 2024-06-09 09:00";
    private static final String SECOND = "Zalew Zegrzyński | 2024-05-18 05:00 - 2024-05-18 11:30";
    private UserStorage storage;

    @Before
    public void setUp() {
        storage = TestServer.startWithoutLocation();
    }

    /**
     * Only rows that exist as child views are read. A trip scrolled out of the RecyclerView is
     * missing, and list order follows child order.
     */
    private static List<String> rows(DziennikActivity activity) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder row = activity.recyclerView.getChildViewHolder(activity.recyclerView.getChildAt(i));
            rows.add(((TextView) row.itemView.findViewById(R.id.dziennik_fishery)).getText() + " | "
                    + ((TextView) row.itemView.findViewById(R.id.dziennik_dates)).getText());
        }
        return rows;
    }

    /**
     * Takes whatever dialog is latest at call time, so it must be called right after the screen is
     * built, before any other dialog opens.
     */
    private static void awaitLoaded() {
        Dialog progress = ShadowDialog.getLatestDialog();
        TestServer.await(() -> !progress.isShowing());
    }

    @Test
    public void listsTheTripsAndOpensThemFromTheHomeTile() {
        storage.saveAuth("1", KEY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.after2));
        DziennikActivity activity = Robolectric.buildActivity(DziennikActivity.class, next()).setup().get();
        // FIRST is checked without waiting, so both trips must come in the same load as SECOND.
        TestServer.await(() -> rows(activity).contains(SECOND));
        assertTrue(rows(activity).contains(FIRST));

        // indexOf on rows is also the child index, because rows walks the children in order.
        click(activity.recyclerView.getChildAt(rows(activity).indexOf(SECOND)));
        Intent details = next();
        assertEquals(DziennikDetails.class.getName(), details.getComponent().getClassName());
        // SECOND is the trip with id "1", and its row passes that id to the details screen.
        assertEquals("1", details.getStringExtra("id"));

        click(activity.imageView6);
        Intent add = next();
        assertEquals(DodajWypraweActivity.class.getName(), add.getComponent().getClassName());
        // "-1" is the same id Angler.addTrip sends to create a trip, so the form opens for a new
        // one.
        assertEquals("-1", add.getStringExtra("id"));
    }

    @Test
    public void withoutAKeyItAsksToSignInAndComesBack() {
        // With no key stored, the screen opens the "Logowanie" dialog. Its positive button closes
        // the log and starts sign-in.
        DziennikActivity activity = Robolectric.buildActivity(DziennikActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Logowanie", shadowOf(dialog).getTitle().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());

        Intent toSignIn = next();
        // Sign-in gets type "dziennik". After it finishes, the next started Intent opens the log
        // again.
        assertEquals("dziennik", toSignIn.getStringExtra("type"));
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, toSignIn).setup().get();
        ((EditText) signIn.findViewById(R.id.email)).setText("jan.kowalski@example.pl");
        ((EditText) signIn.findViewById(R.id.password)).setText("wedkarz123");
        click(signIn.findViewById(R.id.signup));
        TestServer.await(signIn::isFinishing);

        DziennikActivity again = Robolectric.buildActivity(DziennikActivity.class, next()).setup().get();
        // The reopened log loads SECOND, so the sign-in stored a key the server accepts.
        TestServer.await(() -> rows(again).contains(SECOND));
    }

    @Test
    public void offlineItShowsTheSavedCopy() {
        storage.saveAuth("1", KEY);
        DziennikActivity online = Robolectric.buildActivity(DziennikActivity.class).setup().get();
        TestServer.await(() -> rows(online).contains(SECOND));

        offline();
        // A second screen is built after offline(). One idle of the main looper is enough for both
        // trips, so they come from the copy saved by the online run.
        DziennikActivity offline = Robolectric.buildActivity(DziennikActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows(offline).contains(FIRST));
        assertTrue(rows(offline).contains(SECOND));
    }

    /** Leaving the screen while the list loads and coming back leaves no loading dialog behind. */
    @Test
    public void aResumeWhileLoadingLeavesNoDialogBehind() {
        storage.saveAuth("1", KEY);
        // setup() is not used here. The screen is created, started and resumed by hand, so a full
        // pause, stop, restart and resume can happen before the list has come.
        ActivityController<DziennikActivity> screen = Robolectric.buildActivity(DziennikActivity.class)
                .create().start().resume();
        Dialog first = ShadowDialog.getLatestDialog();
        screen.pause().stop().restart().start().resume().visible();
        TestServer.await(() -> rows(screen.get()).contains(SECOND));
        // The first loading dialog must be hidden once the list loads, even though the screen was
        // resumed a second time.
        assertFalse(first.isShowing());
    }

    @Test
    public void aWrongKeyIsRefused() {
        // User "1" is stored with a key other than KEY.
        storage.saveAuth("1", "00000000000000000000000000000000");
        DziennikActivity activity = Robolectric.buildActivity(DziennikActivity.class).setup().get();
        awaitLoaded();
        // After the load ends, the list holds no trips.
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
    }
}
