/*
 * Checks the home weather section. With a stored city, it shows that city's bite forecast, weather
 * description and whole-degree temperature from the first forecast entry, and a tap on the section
 * opens the weather screen. With location wanted and permission granted, it first shows a fallback
 * city and then, after a new position, the new place without the activity being restarted.
 */
package pl.brarelor.angler.ui.fragments.weather;

import android.Manifest;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.pojo.list;
import pl.brarelor.angler.ui.activity.Weather.Forecast;
import pl.brarelor.angler.ui.activity.Weather.WeatherActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeatherFragmentTest {

    private UserStorage storage;

    @Before
    public void setUp() {
        // The returned storage lets each test set the city or turn location on before the home
        // screen is built.
        storage = TestServer.startWithoutLocation();
    }

    @Test
    public void homeSectionShowsTodayForTheStoredCityAndATapOpensTheCalendar() {
        storage.setLastCity("Zakopane");
        // Both the city name and its id are stored, as the section would find them after an
        // earlier choice.
        storage.setLastCityid("3080866");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        WeatherFragment section = (WeatherFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_weather);
        TestServer.await(() -> section.city.getText().toString().equals("Zakopane"));

        // The expected values are taken from Forecast for the same city: the first entry of the
        // first item.
        list today = Forecast.of("Zakopane", "long").items.get(0).list.get(0);
        assertEquals(today.getCalendar().getBiteType().getName(), section.txtbranie.getText().toString());
        assertEquals(today.getWeather().get(0).getDescription(), section.txtpog.getText().toString());
        // Only the part before the decimal point is kept, so a temperature of "18.6" must read "18
        // °C".
        assertEquals(today.getMain().getTemp().split("\\.")[0] + " °C", section.txttemp.getText().toString());

        Intent next = TestServer.tap(section.getView());
        assertEquals(WeatherActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theFirstFixOfThePositionShowsItsPlaceWithoutARestart() {
        storage.setUserwantLocation(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        WeatherFragment section = (WeatherFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_weather);
        TestServer.await(() -> section.city.getText().toString().equals("Gdańsk"));

        TestServer.fix(50.06, 19.94);
        // The same section instance must change its city, so the new position is applied while the
        // screen runs.
        TestServer.await(() -> section.city.getText().toString().equals("Kraków"));
    }
}
