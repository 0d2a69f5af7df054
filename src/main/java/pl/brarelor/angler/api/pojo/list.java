/*
 * Holds one day of the long forecast as Gson reads it. The nested calendar object, the weather
 * list and the Main temperature are reached through getters. Wind speed, rain and pressure are
 * plain numbers.
 */
package pl.brarelor.angler.api.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of the long forecast: its calendar (sun, moon, bite), weather, temperature, wind speed,
 * rain and pressure.
 */
public class list {
    @SerializedName("calendar") private Calendar calendar;
    @SerializedName("weather") private List<weather> weather = new ArrayList<>();
    @SerializedName("main") private Main main;
    @SerializedName("speed") private float speed;
    /**
     * rain is a primitive, so a reply that omits it leaves 0. A dry day and a missing value then
     * look the same.
     */
    @SerializedName("rain") private double rain;
    @SerializedName("pressure") private float pressure;

    public Calendar getCalendar() {
        return calendar;
    }

    public List<weather> getWeather() {
        return weather;
    }

    public Main getMain() {
        return main;
    }

    public float getSpeed() {
        return speed;
    }

    public double getRain() {
        return rain;
    }

    public float getPressure() {
        return pressure;
    }
}
