/*
 * Holds one fishery with its position and distance. Gson fills it from a reply, and the
 * constructor lets code build one directly.
 */
package pl.brarelor.angler.api.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One fishery near a position, with its distance in kilometres.
 */
public class lowiska {
    @SerializedName("id") public String id;
    @SerializedName("image") public String image;
    @SerializedName("name") public String name;
    @SerializedName("lat") public double lat;
    @SerializedName("lon") public double lon;
    /**
     * A reply without distance leaves this float at 0.0, the same value as a fishery at the
     * device's own position.
     */
    @SerializedName("distance") public float distance;

    public lowiska(String id, String image, String name, double lat, double lon, float distance) {
        this.id = id;
        this.image = image;
        this.name = name;
        this.lat = lat;
        this.lon = lon;
        this.distance = distance;
    }
}
