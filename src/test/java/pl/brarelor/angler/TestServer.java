package pl.brarelor.angler;

import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import apistub.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in API server once on a free loopback port and points the app at it, and lets
 * a test run the main looper until the app has taken in the server's answers.
 */
public final class TestServer {
    private static ApiServer server;

    private TestServer() {
    }

    /**
     * Also gives the device an id, as a real device has, for the forms that send it, and lets
     * ButterKnife take taps again: its re-enable post is dropped when a test ends, which would
     * leave every bound click of the later tests ignored.
     */
    public static synchronized ApiServer start() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "test-device");
        if (server == null) {
            try {
                server = ApiServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("angler.api.url", server.url());
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
