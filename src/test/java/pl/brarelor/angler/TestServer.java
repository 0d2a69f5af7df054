package pl.brarelor.angler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import apistub.ApiServer;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in API server once on a free loopback port and points the app at it, and lets
 * a test run the main looper until the app has taken in the server's answers. Also what the tests
 * share to act as a user: taps, the screen a tap opens, the texts of a list's rows, a search.
 */
public final class TestServer {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static ApiServer server;
    private static HttpServer failing;
    private static int port;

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
                if (failing != null) {
                    failing.stop(0);
                    failing = null;
                }
                server = ApiServer.start(port);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            port = server.port();
            System.setProperty("angler.api.url", server.url());
        }
        return server;
    }

    /**
     * Takes the server off the line, as when the device loses its connection: the app's requests
     * fail until start() brings a new server up on the same port (each test's setUp does).
     */
    public static synchronized void down() {
        start().stop();
        server = null;
    }

    /** Puts in the server's place one that answers every request with an HTTP error and no body. */
    public static synchronized void failing() {
        down();
        try {
            failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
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

    /** The user's settings on the device, as the app keeps them. */
    public static UserStorage storage() {
        return new UserStorage(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
    }

    /** Starts the server for a user who does not want the app to ask for the location; their settings. */
    public static UserStorage startWithoutLocation() {
        start();
        UserStorage storage = storage();
        storage.setUserwantLocation(false);
        return storage;
    }

    /** Posts the form to the server's api, as the app does, and returns the answer's body. */
    public static String post(MultipartBody form) {
        Request request = new Request.Builder().url(start().url() + "api").post(form).build();
        try (Response answer = HTTP.newCall(request).execute()) {
            return answer.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Gives the device a GPS fix at this position, as its location service reports one. */
    public static void fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(fix);
    }

    /** Takes the device off the network. */
    public static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Clicks as a user does, one tap at a time: lets the main looper run, which also lets
     * ButterKnife take the next click (it ignores clicks until its posted re-enable ran).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view as click does and returns the intent the click started. */
    public static Intent tap(View view) {
        click(view);
        return next();
    }

    /** Taps the row at this position, scrolled onto the screen, and returns the intent the tap started. */
    public static Intent tap(RecyclerView list, int position) {
        return tap(row(list, position));
    }

    /** The intent the app started last. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts, as Android does, the screen the app asked for last; it must be of the given class. */
    public static <T extends Activity> T open(Class<T> screen) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row at this position, scrolled onto the screen, as the user does before reading or tapping it. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The text of the view with this id in the row at this position, scrolled onto the screen. */
    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The text of a screen's view. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of the views with this id in all the list's rows, each scrolled onto the screen in turn. */
    public static List<String> allTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(list, i, id));
        }
        return texts;
    }

    /** Taps the search icon in the action bar and types the text. */
    public static void search(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        find(root, ActionMenuItemView.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        find(root, SearchView.class).setQuery(text, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of this type in the tree under view, the view itself included; null if none. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
