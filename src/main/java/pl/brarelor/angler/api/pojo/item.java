package pl.brarelor.angler.api.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One record: a signed-in user (id_user, key), a fishing log with its fishes, a fish of the atlas
 * or a PZW area with its sections, a knot whose steps are in images, or a fishery with its position.
 */
public class item {
    @SerializedName("id") public String id;
    @SerializedName("id_user") public String id_user;
    @SerializedName("key") public String key;
    @SerializedName("name") public String name;
    @SerializedName("text") public String text;
    @SerializedName("description") public String description;
    @SerializedName("image") public String image;
    @SerializedName("lat") public double lat;
    @SerializedName("lon") public double lon;
    @SerializedName("fishery_name") public String fishery_name;
    @SerializedName("start_date") public String start_date;
    @SerializedName("end_date") public String end_date;
    @SerializedName("images") public List<item> images = new ArrayList<>();
    @SerializedName("fishes") public List<fishes> fishes = new ArrayList<>();
    @SerializedName("sections") public List<sections> sections = new ArrayList<>();
}
