/*
 * Drives the sign-in screen under Robolectric against TestServer, which setUp starts fresh for
 * each case. Each case builds SignInActivity from an intent carrying type "nav", either directly
 * or through the home tile. It fills the fields, clicks a button, then polls with TestServer.await
 * until the activity finishes or a toast appears. The results are read from two places: the
 * UserStorage returned by startWithoutLocation, where the screen saves the user id and API key,
 * and the next started intent, taken with next().
 */
package pl.brarelor.angler.ui.activity.Auth.SignIn;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.UserStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static pl.brarelor.angler.TestServer.click;
import static pl.brarelor.angler.TestServer.next;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    /**
     * The same UserStorage the app writes to, so assertions can read the id and key that sign-in
     * saved.
     */
    private UserStorage storage;

    @Before
    public void setUp() {
        storage = TestServer.startWithoutLocation();
    }

    private SignInActivity open() {
        // Puts type "nav" on the intent, the extra the home tile sends (checked in the first
        // case), so a screen opened directly starts the same way.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class).putExtra("type", "nav");
        return Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
    }

    @Test
    public void signsInFromTheHomeTileAndGoesHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.after6));
        Intent intent = next();
        assertEquals("nav", intent.getStringExtra("type"));
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();

        activity.email.setText("jan.kowalski@example.pl");
        activity.password.setText("wedkarz123");
        click(activity.signin);
        // Sign-in is answered asynchronously, so the test polls until finish is called; only after
        // that is the MainActivity intent available from next().
        TestServer.await(activity::isFinishing);

        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("1", storage.getUser_id());
        assertEquals("5d8925676647adfcc9ab893add63e5de", storage.getApikey());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        SignInActivity activity = open();
        // With both fields empty, only the email error is checked, so the email check comes first.
        click(activity.signin);
        assertEquals("Uzupelnij email", activity.email.getError().toString());

        activity.email.setText("jan.kowalski@example.pl");
        click(activity.signin);
        assertEquals("uzupelnij haslo", activity.password.getError().toString());

        // The third click has both fields filled, so it reaches the server, which refuses the
        // wrong password.
        activity.password.setText("zlehaslo");
        click(activity.signin);
        TestServer.await(() -> "Wystąpił błąd!.Spróbuj ponownie później!.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // An API key still "" shows that nothing was saved after the refusal.
        assertEquals("", storage.getApikey());
    }

    @Test
    public void facebookSignsInTheLocalAccount() {
        SignInActivity activity = open();
        click(activity.fb);
        TestServer.await(activity::isFinishing);

        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertNotEquals("", storage.getUser_id());
        // The Facebook account gets an id of its own; it is checked only to be set and to differ
        // from the email account's "1".
        assertNotEquals("1", storage.getUser_id());
        // The key is checked only for its form, 32 lowercase hex digits, not for a fixed value.
        assertTrue(storage.getApikey().matches("[0-9a-f]{32}"));
    }
}
