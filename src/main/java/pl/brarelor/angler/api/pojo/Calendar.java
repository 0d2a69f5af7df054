package pl.brarelor.angler.api.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A day's bite calendar: the date ("yyyy-MM-dd"), sunrise and sunset ("HH:mm"), the bite and the
 * moon phase.
 */
public class Calendar {
    @SerializedName("day") private String day;
    @SerializedName("sunrise") private String sunrise;
    @SerializedName("sunset") private String sunset;
    @SerializedName("bite_type") private NameValue biteType;
    @SerializedName("moon_phase") private NameValue moonPhase;

    public String getDay() {
        return day;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public NameValue getBiteType() {
        return biteType;
    }

    public NameValue getMoonPhase() {
        return moonPhase;
    }

    /**
     * A level's text and its code: bite "1" to "5", moon phase "1" to "4".
     */
    public static class NameValue {
        @SerializedName("name") private String name;
        @SerializedName("value") private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
