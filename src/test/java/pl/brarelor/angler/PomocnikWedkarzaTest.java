/*
 * Robolectric tests for the PomocnikWedkarza home-screen widget and its polling variant. Each test
 * creates widgets through the shadow AppWidgetManager and runs the weather job or the polling by
 * advancing the main looper's clock. It then reads the texts from the widget's rendered view. The
 * expected values come from Forecast.of("Lublin", "daily") or from a small local HTTP server. The
 * tests cover a filled widget, an offline widget and a day with no weather entries.
 */
package pl.brarelor.angler;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.ui.activity.Weather.Forecast;
import pl.brarelor.angler.ui.activity.Weather.WeatherActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PomocnikWedkarzaTest {
    /**
     * Shared by all tests; the widget manager is bound to this application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager widgets = AppWidgetManager.getInstance(app);

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * Returns the view Robolectric last rendered for widget id; it reflects each update.
     */
    private View widget(int id) {
        return shadowOf(widgets).getViewFor(id);
    }

    /**
     * Assumes viewId names a TextView in the widget's current layout.
     */
    private String text(int id, int viewId) {
        return ((TextView) widget(id).findViewById(viewId)).getText().toString();
    }

    @Test
    public void theScheduledJobFillsTheWidgetWhoseTapOpensTheCalendar() {
        // Location is turned off and coordinates are stored with no city, so the job has to ask by
        // coordinates.
        UserStorage storage = TestServer.storage();
        storage.setUserwantLocation(false);
        storage.setLatLng(51.25, 22.57); // no city stored: the coordinates, near Lublin
        int id = shadowOf(widgets).createWidget(PomocnikWedkarza.class, R.layout.pomocnik_wedkarza_first_run);

        // The job is only scheduled here. Idling the main looper for an hour advances its clock
        // far enough for the job to run.
        WeatherActivity.scheduleJob(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        // Expected values are read from the same forecast the server answers with, rather than
        // written out.
        items today = Forecast.of("Lublin", "daily").items.get(0);
        // The first-run layout has no branieTXT view, so its appearance shows that the widget was
        // redrawn with data.
        TestServer.await(() -> widget(id).findViewById(R.id.branieTXT) != null);
        assertEquals(today.getCalendar().getBiteType().getName(), text(id, R.id.branieTXT));
        assertEquals(today.getWeather().get(0).getDescription(), text(id, R.id.pogodaTXT));
        assertEquals("WSCHÓD\n" + today.getCalendar().getSunrise(), text(id, R.id.wschod));
        assertEquals("ZACHÓD\n" + today.getCalendar().getSunset(), text(id, R.id.zachod));

        // TestServer.tap returns the intent the tap starts, here the calendar screen with from =
        // "widget".
        Intent opened = TestServer.tap(widget(id).findViewById(R.id.lin));
        assertEquals(WeatherActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("widget", opened.getStringExtra("from"));
        // The activity is started from the captured intent, which checks that the extra leads it
        // to show the city.
        WeatherActivity calendar = Robolectric.buildActivity(WeatherActivity.class, opened).setup().get();
        TestServer.await(() -> ((TextView) calendar.findViewById(R.id.city)).getText().toString().equals("Lublin"));
    }

    @Test
    public void withNothingStoredAndNoNetworkTheWidgetSaysItIsOffline() {
        // Both mobile and Wi-Fi are reported as disconnected, so no network is available.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        int id = shadowOf(widgets).createWidget(PomocnikWedkarza.class, R.layout.pomocnik_wedkarza_first_run);
        // With nothing fetched, the sunrise line shows only its label.
        assertEquals("WSCHÓD\n", text(id, R.id.wschod));
        // The offline message is read from the widget root's first child.
        assertEquals(app.getString(R.string.weather_widget_no_network),
                ((TextView) ((ViewGroup) widget(id)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aDayWithoutWeatherStillFillsTheWidget() throws IOException {
        // Binding to port 0 on loopback lets the system pick a free port, read back through
        // getAddress().
        HttpServer day = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The one day has calendar data but an empty weather array, the case under test.
        byte[] body = ("{\"items\":[{\"calendar\":{\"sunrise\":\"05:42\",\"sunset\":\"19:10\","
                + "\"bite_type\":{\"name\":\"Dobre\",\"value\":\"4\"}},\"weather\":[]}]}").getBytes(StandardCharsets.UTF_8);
        day.createContext("/", exchange -> {
            // The exact body length is sent, so the client reads exactly these bytes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        day.start();
        // The previous base address is saved so the finally block can restore it for later tests.
        String api = System.getProperty("angler.api.url");
        // Points the app's API at the local server. The trailing slash keeps relative request
        // paths on that server.
        System.setProperty("angler.api.url", "http://127.0.0.1:" + day.getAddress().getPort() + "/");
        try {
            TestServer.storage().setLatLng(51.25, 22.57);
            int id = shadowOf(widgets).createWidget(PomocnikWedkarza.class, R.layout.pomocnik_wedkarza_first_run);
            WeatherActivity.scheduleJob(app);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
            TestServer.await(() -> widget(id).findViewById(R.id.branieTXT) != null);
            assertEquals("Dobre", text(id, R.id.branieTXT));
            assertEquals("WSCHÓD\n05:42", text(id, R.id.wschod));
        } finally {
            System.setProperty("angler.api.url", api);
            day.stop(0);
        }
    }

    /**
     * PollingPomocnikWedkarza draws the same widget, polling each second until its request has
     * ended.
     */
    @Test
    public void everyPollingWidgetShowsTheFetchedBiteAndTheirPollsEnd() {
        // Coordinates are stored so the polling widgets have a position to fetch for.
        TestServer.storage().setLatLng(51.25, 22.57);
        // Creates two widgets of the polling provider in one call; ids holds both.
        int[] ids = shadowOf(widgets).createWidgets(PollingPomocnikWedkarza.class, R.layout.pomocnik_wedkarza_first_run, 2);
        String bite = Forecast.of("Lublin", "daily").items.get(0).getCalendar().getBiteType().getName();
        // Each check advances the clock by one second, one polling step, before looking again.
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Only the second widget is awaited; both are then checked to show the same bite text.
            return widget(ids[1]).findViewById(R.id.branieTXT) != null;
        });
        assertEquals(bite, text(ids[0], R.id.branieTXT));
        assertEquals(bite, text(ids[1], R.id.branieTXT));
        // An empty main-looper queue, where the next task time is zero, shows that no further
        // polls are scheduled.
        TestServer.await(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
    }
}
