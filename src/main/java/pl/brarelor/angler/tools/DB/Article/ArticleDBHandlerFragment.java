package pl.brarelor.angler.tools.DB.Article;

/**
 * ArticleFragment only declares a field of this type and never uses it.
 */
public class ArticleDBHandlerFragment {
}
