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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.ui.activity.Weather.Forecast;
import pl.brarelor.angler.ui.activity.Weather.WeatherActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PomocnikWedkarzaTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager widgets = AppWidgetManager.getInstance(app);

    @Before
    public void setUp() {
        TestServer.start();
    }

    private View widget(int id) {
        return shadowOf(widgets).getViewFor(id);
    }

    private String text(int id, int viewId) {
        return ((TextView) widget(id).findViewById(viewId)).getText().toString();
    }

    @Test
    public void theScheduledJobFillsTheWidgetWhoseTapOpensTheCalendar() {
        UserStorage storage = TestServer.storage();
        storage.setUserwantLocation(false);
        storage.setLng(51.25, 22.57); // no city stored: the coordinates, near Lublin
        int id = shadowOf(widgets).createWidget(PomocnikWedkarza.class, R.layout.pomocnik_wedkarza_first_run);

        WeatherActivity.scheduleJob(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        items today = Forecast.of("Lublin", "daily").items.get(0);
        TestServer.await(() -> widget(id).findViewById(R.id.branieTXT) != null);
        assertEquals(today.getCalendar().getBiteType().getName(), text(id, R.id.branieTXT));
        assertEquals(today.getWeather().get(0).getDescription(), text(id, R.id.pogodaTXT));
        assertEquals("WSCHÓD\n" + today.getCalendar().getSunrise(), text(id, R.id.wschod));
        assertEquals("ZACHÓD\n" + today.getCalendar().getSunset(), text(id, R.id.zachod));

        Intent opened = TestServer.tap(widget(id).findViewById(R.id.lin));
        assertEquals(WeatherActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("widget", opened.getStringExtra("from"));
        WeatherActivity calendar = Robolectric.buildActivity(WeatherActivity.class, opened).setup().get();
        TestServer.await(() -> ((TextView) calendar.findViewById(R.id.city)).getText().toString().equals("Lublin"));
    }

    @Test
    public void withNothingStoredAndNoNetworkTheWidgetSaysItIsOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        int id = shadowOf(widgets).createWidget(PomocnikWedkarza.class, R.layout.pomocnik_wedkarza_first_run);
        assertEquals("WSCHÓD\n", text(id, R.id.wschod));
        assertEquals(app.getString(R.string.weather_widget_no_network),
                ((TextView) ((ViewGroup) widget(id)).getChildAt(0)).getText().toString());
    }
}
