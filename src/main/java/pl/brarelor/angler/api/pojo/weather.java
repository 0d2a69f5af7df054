/*
 * Holds the icon name and description of one weather entry, as Gson reads it, exposed only through
 * getters.
 */
package pl.brarelor.angler.api.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * The weather picture and its description.
 */
public class weather {
    @SerializedName("icon") private String icon;
    @SerializedName("description") private String description;

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }
}
