package pl.brarelor.angler.ui.activity.Article.Article;

/**
 * Event posted on the EventBus when a category tab is chosen. It carries that category's id.
 */
public class ArticleID {
    private String id;

    public ArticleID(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
