/*
 * Holds one article as Gson reads it from a getArticle reply: title, category title, body text,
 * its image pairs, and a redirect url with a from_url number.
 */
package pl.brarelor.angler.api.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.api.pojo.article.Images;

/**
 * One article as getArticle answers it.
 */
public class itemd {
    @SerializedName("title") public String title;
    @SerializedName("category_title") public String category_title;
    @SerializedName("text") public String text;
    /**
     * A reply without the images key leaves this as the empty list made here rather than null.
     */
    @SerializedName("images") public List<Images> images = new ArrayList<>();
    @SerializedName("redirect_url") public String redirect_url;
    @SerializedName("from_url") public int from_url;
}
