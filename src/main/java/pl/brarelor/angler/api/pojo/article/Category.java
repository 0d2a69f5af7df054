/*
 * Holds one subcategory of an article category, its id and title, as Gson reads it from a reply's
 * lists.
 */
package pl.brarelor.angler.api.pojo.article;

import com.google.gson.annotations.SerializedName;

public class Category {
    @SerializedName("id") private String id;
    @SerializedName("title") private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
