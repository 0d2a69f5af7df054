// Stand-in for the app's API server: computes the forecast and bite calendar it answers getWeather with.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Random;

/**
 * One day's weather, sun times, moon phase and bite for a city. Sun and moon are astronomical
 * (sunrise equation, synodic month); temperature follows the season, longitude and altitude; clouds,
 * rain, wind and pressure vary from day to day by a generator seeded with the city and the date, so
 * the same day always gives the same values.
 */
final class Weather {
    static final ZoneId ZONE = ZoneId.of("Europe/Warsaw");
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:mm").withZone(ZONE);
    private static final String[] BITES = {"Bardzo słabe", "Słabe", "Średnie", "Dobre", "Bardzo dobre"};

    private Weather() {
    }

    /** Lower case without Polish diacritics, so "Łódź" and "lodz" compare equal. */
    static String normalize(String s) {
        String lower = s.trim().toLowerCase(new Locale("pl")).replace('ł', 'l');
        return Normalizer.normalize(lower, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    /** The raw values of one day before they are put into JSON. */
    private static final class Day {
        double temp;
        double pressure;
        double speed;
        double rain;
        int clouds;
    }

    private static Day compute(JsonObject city, LocalDate date) {
        String id = city.get("id").getAsString();
        Random random = new Random(((long) id.hashCode() << 32) ^ date.toEpochDay() * 0x9E3779B97F4A7C15L);
        double lon = city.get("lon").getAsDouble();
        int alt = city.has("alt") ? city.get("alt").getAsInt() : 100;
        Day d = new Day();
        double season = 8.3 - 10.8 * Math.cos(2 * Math.PI * (date.getDayOfYear() - 18) / 365.25);
        d.temp = season - 0.1 * (lon - 19.0) - 0.0065 * alt + random.nextGaussian() * 2.5;
        d.pressure = 1013 + random.nextGaussian() * 7;
        d.clouds = random.nextInt(101);
        d.rain = d.clouds > 70 ? Math.round(random.nextDouble() * (d.clouds - 60) / 5.0 * 100) / 100.0 : 0.0;
        d.speed = Math.round((1 + random.nextDouble() * 7 + (d.clouds > 85 ? 2 : 0)) * 10) / 10.0;
        return d;
    }

    /** Days since the last new moon, 0 to 29.53. */
    static double moonAge(LocalDate date) {
        double jd = date.toEpochDay() + 2440588.0; // noon UTC
        double synodic = 29.530588853;
        double age = (jd - 2451550.26) % synodic; // new moon of 6 Jan 2000, 18:14 UTC
        return age < 0 ? age + synodic : age;
    }

    /** The app's moon codes: 1 full, 2 first quarter, 3 new, 4 last quarter. */
    private static JsonObject moonPhase(double age) {
        String value;
        String name;
        if (age < 3.7 || age >= 25.8) {
            value = "3";
            name = "Nów";
        } else if (age < 11.1) {
            value = "2";
            name = "Pierwsza kwadra";
        } else if (age < 18.5) {
            value = "1";
            name = "Pełnia";
        } else {
            value = "4";
            name = "Ostatnia kwadra";
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    /** Bite from 1 (worst) to 5 (best): moon, steady pressure, moderate wind and temperature. */
    static int bite(Day day, Day before, double moonAge) {
        int score = 3;
        if (moonAge < 3.7 || moonAge >= 25.8 || (moonAge >= 11.1 && moonAge < 18.5)) {
            score++;
        }
        double change = day.pressure - before.pressure;
        if (Math.abs(change) < 3) {
            score++;
        } else if (Math.abs(change) > 8) {
            score--;
        }
        if (day.speed > 7) {
            score--;
        }
        if (day.temp < 0 || day.temp > 28) {
            score--;
        }
        if (day.rain > 4) {
            score--;
        }
        return Math.max(1, Math.min(5, score));
    }

    /** Sunrise and sunset in local time ("HH:mm"), by the sunrise equation; "--:--" when there is none. */
    static String[] sunTimes(double lat, double lon, LocalDate date) {
        double n = Math.ceil(date.toEpochDay() + 2440588.0 - 2451545.0 + 0.0008);
        double jStar = n - lon / 360.0;
        double m = (357.5291 + 0.98560028 * jStar) % 360.0;
        double mRad = Math.toRadians(m);
        double c = 1.9148 * Math.sin(mRad) + 0.02 * Math.sin(2 * mRad) + 0.0003 * Math.sin(3 * mRad);
        double lambda = Math.toRadians((m + c + 180.0 + 102.9372) % 360.0);
        double transit = 2451545.0 + jStar + 0.0053 * Math.sin(mRad) - 0.0069 * Math.sin(2 * lambda);
        double sinDecl = Math.sin(lambda) * Math.sin(Math.toRadians(23.4397));
        double cosDecl = Math.cos(Math.asin(sinDecl));
        double phi = Math.toRadians(lat);
        double cosW = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * sinDecl) / (Math.cos(phi) * cosDecl);
        if (cosW < -1 || cosW > 1) {
            return new String[]{"--:--", "--:--"};
        }
        double w = Math.toDegrees(Math.acos(cosW)) / 360.0;
        return new String[]{hour(transit - w), hour(transit + w)};
    }

    private static String hour(double julianDay) {
        long millis = Math.round((julianDay - 2440587.5) * 86400000.0);
        return HOUR.format(Instant.ofEpochMilli(millis));
    }

    /** One entry of the forecast: calendar, weather, main, speed, rain, pressure. */
    static JsonObject day(JsonObject city, LocalDate date) {
        Day d = compute(city, date);
        Day before = compute(city, date.minusDays(1));
        double age = moonAge(date);
        double lat = city.get("lat").getAsDouble();
        double lon = city.get("lon").getAsDouble();
        String[] sun = sunTimes(lat, lon, date);

        JsonObject calendar = new JsonObject();
        calendar.addProperty("day", date.toString());
        calendar.addProperty("sunrise", sun[0]);
        calendar.addProperty("sunset", sun[1]);
        int bite = bite(d, before, age);
        JsonObject biteType = new JsonObject();
        biteType.addProperty("name", BITES[bite - 1]);
        biteType.addProperty("value", String.valueOf(bite));
        calendar.add("bite_type", biteType);
        calendar.add("moon_phase", moonPhase(age));

        String code;
        String description;
        if (d.rain > 0) {
            if (d.temp <= 0.5) {
                code = "13d";
                description = "opady śniegu";
            } else if (d.rain < 1.5) {
                code = "10d";
                description = "lekki deszcz";
            } else {
                code = "09d";
                description = "umiarkowany deszcz";
            }
        } else if (d.clouds < 15) {
            code = "01d";
            description = "bezchmurnie";
        } else if (d.clouds < 40) {
            code = "02d";
            description = "niewielkie zachmurzenie";
        } else if (d.clouds < 70) {
            code = "03d";
            description = "zachmurzenie umiarkowane";
        } else {
            code = "04d";
            description = "pochmurno";
        }
        JsonObject weather = new JsonObject();
        weather.addProperty("icon", "{base}img/pogoda_" + code + ".png");
        weather.addProperty("description", description);
        JsonArray weatherList = new JsonArray();
        weatherList.add(weather);

        JsonObject main = new JsonObject();
        main.addProperty("temp", String.format(Locale.ROOT, "%.1f", d.temp));
        String level = d.temp < 5 ? "niska" : d.temp < 20 ? "srednia" : "wysoka";
        main.addProperty("icon", "{base}img/temperatura_" + level + ".png");

        JsonObject o = new JsonObject();
        o.addProperty("dt", date.atStartOfDay(ZONE).toEpochSecond() + 12 * 3600);
        o.add("calendar", calendar);
        o.add("weather", weatherList);
        o.add("main", main);
        o.addProperty("speed", d.speed);
        o.addProperty("rain", d.rain);
        o.addProperty("pressure", Math.round(d.pressure));
        return o;
    }
}
