package pl.brarelor.angler.api.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.tools.DB.Article.ArticleDBA;

/**
 * getArticles read as rows for the local article store.
 */
public class ArticleDbaResponse {
    @SerializedName("items") public List<ArticleDBA> items = new ArrayList<>();
}
