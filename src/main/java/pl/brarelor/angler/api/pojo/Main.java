package pl.brarelor.angler.api.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A day's temperature as text (for example "12.7") and the picture for it.
 */
public class Main {
    @SerializedName("temp") private String temp;
    @SerializedName("icon") private String icon;

    public String getTemp() {
        return temp;
    }

    public String getIcon() {
        return icon;
    }
}
