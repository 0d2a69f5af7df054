package pl.brarelor.angler.api.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * The place a forecast is for.
 */
public class City {
    @SerializedName("name") private String name;

    public String getName() {
        return name;
    }
}
