/*
 * Gson target for a response envelope carrying "items", "item" and "status" arrays plus a "lists"
 * object; the arrays start empty, so absent keys leave them empty, while lists stays null unless
 * set or deserialized.
 */
package pl.brarelor.angler.api.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.api.pojo.article.Lists;

public class responsed {
    @SerializedName("items") public List<items> items = new ArrayList<>();
    @Expose @SerializedName("lists") private Lists lists;
    @Expose @SerializedName("item") public List<itemd> item = new ArrayList<>();
    @Expose @SerializedName("status") public List<status> status = new ArrayList<>();
    public Lists getLists () {
        return lists;
    }
    public void setLists (Lists lists) { this.lists = lists; }
}
