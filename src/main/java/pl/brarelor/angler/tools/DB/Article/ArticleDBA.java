/*
 * Holds one article row as Gson reads it. Its five fields match, in order, the parameters of
 * ArticleDbHandlerActivity.addArticle.
 */
package pl.brarelor.angler.tools.DB.Article;

import com.google.gson.annotations.SerializedName;

/**
 * One article as read from getArticles and stored by ArticleDbHandlerActivity.
 */
public class ArticleDBA {
    @SerializedName("id") private String id;
    /**
     * The JSON key is catid while the field is cat_id, so only this annotation links the two.
     */
    @SerializedName("catid") private String cat_id;
    @SerializedName("title") private String title;
    @SerializedName("image") private String image;
    @SerializedName("category_title") private String category_title;

    public String getId() {
        return id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getCategory_title() {
        return category_title;
    }
}
