package pl.brarelor.angler.api.pojo.article;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The "lists" part of a getArticles reply: the subcategories of the asked category.
 */
public class Lists {
    @SerializedName("categories") private List<Category> categories = new ArrayList<>();

    public List<Category> getCategories() {
        return categories;
    }
}
