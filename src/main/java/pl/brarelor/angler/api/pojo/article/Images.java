package pl.brarelor.angler.api.pojo.article;

import com.google.gson.annotations.SerializedName;

/**
 * The intro (list) and full-text (reader) pictures of an article.
 */
public class Images {
    @SerializedName("image_intro") private String imageIntro;
    @SerializedName("image_fulltext") private String imageFulltext;

    public String getImageIntro() {
        return imageIntro;
    }

    public String getImageFulltext() {
        return imageFulltext;
    }
}
