/*
 * Drives the sign-up screen, reached through the register button of the sign-in screen, against
 * TestServer. A successful sign-up finishes and hands the email and password to a new sign-in
 * screen. That screen signs in without any click, and the key and id it stores are checked in
 * UserStorage. The two refusal cases end with a toast while the activity stays open. The first is
 * an email the server already knows; the second comes after TestServer.failing().
 */
package pl.brarelor.angler.ui.activity.Auth.SignUp;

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
import pl.brarelor.angler.ui.activity.Auth.SignIn.SignInActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static pl.brarelor.angler.TestServer.click;
import static pl.brarelor.angler.TestServer.next;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    private UserStorage storage;

    @Before
    public void setUp() {
        // Here the server is started with start() and the storage is fetched separately, unlike
        // the other tests, which use startWithoutLocation.
        TestServer.start();
        storage = TestServer.storage();
    }

    private SignUpActivity openFromSignIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class).putExtra("type", "nav");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        click(signIn.findViewById(R.id.register));
        // next() yields the intent the register click started, so the sign-up screen is built
        // exactly as the app would open it.
        return Robolectric.buildActivity(SignUpActivity.class, next()).setup().get();
    }

    @Test
    public void signsUpAndIsSignedIn() {
        SignUpActivity activity = openFromSignIn();
        // nanoTime makes the address new on each run, since the server refuses an address it
        // already holds (see the taken-email case).
        String email = "nowy" + System.nanoTime() + "@example.pl";
        activity.email.setText(email);
        activity.password.setText("tajne123");
        click(activity.signup);
        TestServer.await(activity::isFinishing);

        Intent toSignIn = next();
        assertEquals(email, toSignIn.getStringExtra("email"));
        assertEquals("tajne123", toSignIn.getStringExtra("password"));
        // Logging out clears the stored key, so a non-empty key afterwards can only come from the
        // sign-in started by the sign-up.
        storage.logout();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, toSignIn).setup().get();
        // No field is filled and nothing is clicked: the email and password extras alone make the
        // sign-in screen sign in and finish.
        TestServer.await(signIn::isFinishing);

        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertNotEquals("", storage.getApikey());
        assertNotEquals("1", storage.getUser_id());
    }

    @Test
    public void aTakenEmailShowsTheServersMessage() {
        SignUpActivity activity = openFromSignIn();
        activity.email.setText("jan.kowalski@example.pl");
        activity.password.setText("tajne123");
        click(activity.signup);

        TestServer.await(() -> "Konto z adresem jan.kowalski@example.pl już istnieje."
                .equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aServerErrorShowsTheErrorMessage() {
        SignUpActivity activity = openFromSignIn();
        // Failure is switched on only after the sign-in and sign-up screens are open, so the
        // sign-up request is the one that meets it.
        TestServer.failing();
        activity.email.setText("nowy@example.pl");
        activity.password.setText("tajne123");
        click(activity.signup);

        TestServer.await(() -> "Wystąpił błąd!.Spróbuj ponownie później!.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
