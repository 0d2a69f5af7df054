package pl.brarelor.angler.api.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.api.pojo.article.Lists;

/**
 * The common reply: a list of entries ("items"), single records ("item"), the error status, the
 * page count, and the category lists. Absent list keys stay empty lists; lists stays null.
 */
public class response {
    @SerializedName("items") public List<items> items = new ArrayList<>();
    @Expose @SerializedName("item") public List<item> item = new ArrayList<>();
    @Expose @SerializedName("status") public List<status> status = new ArrayList<>();
    @SerializedName("pages") public int pages;
    @Expose @SerializedName("lists") private Lists lists;

    public List<items> getItems() {
        return items;
    }

    public Lists getLists() {
        return lists;
    }
}
