/*
 * Drives the weather screen, opened from the home tile, against TestServer. Values the screen
 * shows are compared with what the server answers through Forecast. The cases cover the day tabs
 * and forecast cache, choosing a city by suggestion or by GPS, and the notification dialogs, whose
 * choices are read back from the server as the settings of "test-device". Most steps end with
 * idling the main looper or polling with TestServer.await, because dialogs and server replies
 * arrive through the looper. UserStorage from setUp provides the stored city and notification time
 * and is checked after each change.
 */
package pl.brarelor.angler.ui.activity.Weather;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.pojo.list;
import pl.brarelor.angler.tools.DelayAutoCompleteTextView;
import pl.brarelor.angler.ui.fragments.weather.WeatherFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {
    /**
     * Monday first, so index getDayOfWeek().getValue() - 1 runs from 0 for Monday (1) to 6 for
     * Sunday (7).
     */
    private static final String[] WEEKDAYS = {"Poniedziałek", "Wtorek", "Środa", "Czwartek", "Piątek", "Sobota", "Niedziela"};

    private final Application app = RuntimeEnvironment.getApplication();
    private UserStorage storage;

    @Before
    public void setUp() {
        storage = TestServer.startWithoutLocation();
    }

    /** As after an earlier visit; on the very first one onResume also loads Gdańsk. */
    private void widgetHasValues() {
        // commit() writes at once, so the value is in place before the activity reads preferences
        // in onResume.
        app.getSharedPreferences("POMOCNIKWEDKARZA", Context.MODE_PRIVATE).edit().putString("branie_txt", "Dobre").commit();
    }

    /**
     * Kept from openFromHome so a case can still reach the home screen's weather section after the
     * weather screen opens.
     */
    private MainActivity home;

    private WeatherActivity openFromHome() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // TestServer.tap clicks the first tile and returns the intent it started, from which the
        // weather screen is built.
        return Robolectric.buildActivity(WeatherActivity.class, TestServer.tap(home.findViewById(R.id.after1))).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitCity(WeatherActivity activity, String city) {
        // The city name alone is not enough: the weather section becomes visible only when the
        // forecast has been shown.
        TestServer.await(() -> activity.city.getText().toString().equals(city)
                && activity.sectionweather.getVisibility() == View.VISIBLE);
    }

    @Test
    public void tileOpensTheStoredCitysDaysAsTabsShowsTheChosenDayAndCachesTheForecast() {
        storage.setLastCity("Kraków");
        storage.setLastCityid("3094802");
        widgetHasValues();
        WeatherActivity activity = openFromHome();
        awaitCity(activity, "Kraków");

        // The "long" forecast keeps its days in items[0].list; the screen is checked against these
        // values rather than fixed ones.
        List<list> days = Forecast.of("Kraków", "long").items.get(0).list;
        assertEquals(14, activity.tabLayout.getTabCount());
        LocalDate first = LocalDate.parse(days.get(0).getCalendar().getDay());
        // A tab reads day.month with two digits each, a line break, then the Polish weekday from
        // WEEKDAYS.
        assertEquals(String.format(Locale.ROOT, "%02d.%02d\n%s", first.getDayOfMonth(), first.getMonthValue(),
                WEEKDAYS[first.getDayOfWeek().getValue() - 1]), activity.tabLayout.getTabAt(0).getText().toString());
        assertDayShown(activity, days.get(0));
        // Selecting tab 3 must switch every field to the fourth day's values.
        activity.tabLayout.getTabAt(3).select();
        idle();
        assertDayShown(activity, days.get(3));

        // Next time the cached forecast is shown at once, even though another city is stored now.
        storage.setLastCity("Wrocław");
        WeatherActivity again = openFromHome();
        // Read right after setup with no await, so the Kraków forecast comes from the cache, not
        // from a new request for the stored Wrocław.
        assertEquals("Kraków", again.city.getText().toString());
        assertEquals(14, again.tabLayout.getTabCount());
        assertDayShown(again, days.get(0));
    }

    private static void assertDayShown(WeatherActivity activity, list day) {
        assertEquals(day.getCalendar().getBiteType().getName(), activity.txtbranie.getText().toString());
        assertEquals(day.getCalendar().getMoonPhase().getName(), activity.txtfazz.getText().toString());
        assertEquals(day.getWeather().get(0).getDescription(), activity.txtpog.getText().toString());
        // The temperature is cut at the decimal point, not rounded: "21.7" would show as "21".
        assertEquals(day.getMain().getTemp().split("\\.")[0], activity.txttemp.getText().toString());
        // Speed and pressure are cast to int, which truncates: 3.9 m/s would show as "3 m/s".
        assertEquals((int) day.getSpeed() + " m/s", activity.wiatrtxt.getText().toString());
        // Formatted with the default locale, the same way the screen does, so the decimal
        // separator matches on both sides.
        assertEquals(String.format("%.2f mm", day.getRain()), activity.raintxt.getText().toString());
        assertEquals((int) day.getPressure() + " HPa", activity.pressuretxt.getText().toString());
        assertEquals(day.getCalendar().getSunrise(), activity.starttxt.getText().toString());
        assertEquals(day.getCalendar().getSunset(), activity.endtxt.getText().toString());
    }

    @Test
    public void cityDialogSuggestsCitiesLoadsThePickedOneAndGpsLoadsTheNearestCity() {
        widgetHasValues();
        WeatherActivity activity = openFromHome();
        // Without a stored city the screen falls back to Gdańsk.
        awaitCity(activity, "Gdańsk");

        activity.city.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        DelayAutoCompleteTextView input = dialog.findViewById(R.id.city);
        // The third letter asks the server; the fourth filters what it answered.
        input.requestFocus();
        // Focus is requested first so the field treats the typed text as user input.
        input.setText("Wro");
        TestServer.await(() -> input.getAdapter() != null);
        input.append("c");
        // Advances the clock a second so the delayed filtering posted after the fourth letter
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric gives a dialog no window focus, without which the list does not open by itself.
        input.showDropDown();
        idle();
        View row = input.getAdapter().getView(0, null, null);
        assertEquals("Wrocław", ((TextView) row.findViewById(R.id.lbl_name)).getText().toString());
        assertEquals("[PL]", ((TextView) row.findViewById(R.id.lbl_country)).getText().toString());
        // Committing completion 0 takes the first suggestion into the field, as a tap on that row
        // would.
        input.onCommitCompletion(new CompletionInfo(0, 0, null));
        assertEquals("Wrocław", input.getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        awaitCity(activity, "Wrocław");
        // The city id stored is the one that came with the picked suggestion.
        assertEquals("3081368", storage.getLastCityId());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS option needs both a granted location permission and an enabled GPS provider.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.gps).performClick();
        idle();
        // The fix is delivered only after the GPS button is clicked; the nearest city to 51.25,
        // 22.57 is Lublin.
        TestServer.fix(51.25, 22.57);
        awaitCity(activity, "Lublin");
        // A city found by GPS clears the stored city name and keeps the coordinates instead.
        assertEquals("", storage.getLastCity());
        assertEquals(51.25, storage.getLatitude(), 0.001);
    }

    @Test
    public void notificationDialogsSendTimeDaysAndBiteLevelsAndTheToken() {
        widgetHasValues();
        WeatherActivity activity = openFromHome();
        shadowOf(activity).clickMenuItem(R.id.alarm);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.timeS).performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 7 and 5 are shown zero-padded as "07:05".
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        dialog = ShadowDialog.getLatestDialog();
        assertEquals("07:05", ((TextView) dialog.findViewById(R.id.timeS)).getText().toString());
        dialog.findViewById(R.id.onOff).performClick();
        idle();
        assertEquals("Włączono", ((TextView) dialog.findViewById(R.id.TxtOnOFF)).getText().toString());
        dialog.findViewById(R.id.branie).performClick();
        idle();
        Dialog bites = ShadowDialog.getLatestDialog();
        // Levels 4 and 5 are chosen until changed: take 3, drop 5.
        bites.findViewById(R.id.branie3).performClick();
        bites.findViewById(R.id.branie5).performClick();
        bites.findViewById(R.id.ok).performClick();
        idle();

        // The token the app should send with the settings, read from the same Firebase instance.
        String token = FirebaseInstanceId.getInstance().getToken();
        TestServer.await(() -> {
            // Polls the server's record for "test-device" until it holds a token and exactly two
            // bite levels, meaning the dialog's choices have arrived.
            JsonObject device = TestServer.start().deviceSettings("test-device");
            return device != null && device.has("token") && device.getAsJsonArray("bite_types").size() == 2;
        });
        JsonObject device = TestServer.start().deviceSettings("test-device");
        assertEquals(token, device.get("token").getAsString());
        // Levels 4 and 5 start chosen; adding 3 and dropping 5 leaves [3,4].
        assertEquals("[3,4]", device.getAsJsonArray("bite_types").toString());
        Set<String> days = new HashSet<>();
        device.getAsJsonArray("times").forEach(t -> {
            assertEquals("07:05", t.getAsJsonObject().get("hour").getAsString());
            days.add(t.getAsJsonObject().get("day").getAsString());
        });
        // No day was picked in the dialog, so each of the seven weekdays appears once, all at
        // 07:05.
        assertEquals(7, days.size());
    }

    @Test
    public void switchingNotificationsOnWithNoDayChosenSendsAllSevenDays() {
        // A time of its own, so what another case left on the server does not count.
        storage.savenotifTime("06:40");
        widgetHasValues();
        WeatherActivity activity = openFromHome();
        shadowOf(activity).clickMenuItem(R.id.alarm);
        idle();
        // Only the switch is clicked: with no day chosen, turning notifications on sends all seven
        // days.
        ShadowDialog.getLatestDialog().findViewById(R.id.onOff).performClick();

        TestServer.await(() -> {
            JsonObject device = TestServer.start().deviceSettings("test-device");
            return device != null && device.has("times") && device.getAsJsonArray("times").size() == 7
                    && "06:40".equals(device.getAsJsonArray("times").get(0).getAsJsonObject().get("hour").getAsString());
        });
    }

    @Test
    public void storedUnknownCityGivesAnEmptyHomeSectionAndTheCalendarsMessageThenGdansk() {
        storage.setLastCity("Atlantyda");
        WeatherActivity activity = openFromHome();
        // The calendar's message appears before the fallback city loads.
        TestServer.await(() -> "Nieznaleziono pogody dla miasta o podanej nazwie!".equals(ShadowToast.getTextOfLatestToast()));
        awaitCity(activity, "Gdańsk");
        WeatherFragment section = (WeatherFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_weather);
        // The home screen's weather section, found through the kept home activity, stays empty for
        // the unknown city.
        assertEquals("", ((TextView) section.getView().findViewById(R.id.txtbranie)).getText().toString());
    }
}
