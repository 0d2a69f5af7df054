/*
 * Holds one caught fish of a fishing log as Gson reads it. Weight, length and description are kept
 * as text, and its uploaded images are items entries. The setters cover only the values a user can
 * edit, while id and id_fishing_log come from the reply or are written directly through the public
 * fields.
 */
package pl.brarelor.angler.api.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One fish caught on a fishing log, with its uploaded images (id and image url).
 */
public class fishes {
    @SerializedName("id") public String id;
    @SerializedName("id_fishing_log") public String id_fishing_log;
    @SerializedName("id_fish") public String id_fish;
    @SerializedName("fish_name") public String fish_name;
    @SerializedName("weight") public String weight;
    /**
     * The JSON key is spelled lenght, so changing this annotation value would stop Gson filling
     * the field.
     */
    @SerializedName("lenght") public String lenght;
    @SerializedName("description") public String description;
    @SerializedName("images") public List<items> images = new ArrayList<>();

    public void setId_fish(String id_fish) {
        this.id_fish = id_fish;
    }

    public void setFish_name(String fish_name) {
        this.fish_name = fish_name;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setLenght(String lenght) {
        this.lenght = lenght;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
