package pl.brarelor.angler.api.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A titled HTML section of an atlas fish or a PZW area.
 */
public class sections {
    @SerializedName("name") public String name;
    @SerializedName("text") public String text;
}
