/*
 * Implements Dagger's MembersInjector for ArticleDetailsActivity. Each injection sets
 * articleDetailsManager from the provider.
 */
package pl.brarelor.angler.ui.activity.Article.details;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's articleDetailsManager field from the provider.
 */
public final class ArticleDetailsActivity_MembersInjector implements MembersInjector<ArticleDetailsActivity> {
  /**
   * get is called once per injection, so the activity receives whatever this provider returns at
   * that moment.
   */
  private final Provider<ArticleDetailsManager> articleDetailsManagerProvider;

  public ArticleDetailsActivity_MembersInjector(
      Provider<ArticleDetailsManager> articleDetailsManagerProvider) {
    this.articleDetailsManagerProvider = articleDetailsManagerProvider;
  }

  public static MembersInjector<ArticleDetailsActivity> create(
      Provider<ArticleDetailsManager> articleDetailsManagerProvider) {
    return new ArticleDetailsActivity_MembersInjector(articleDetailsManagerProvider);
  }

  @Override
  public void injectMembers(ArticleDetailsActivity instance) {
    // A null instance fails at once rather than on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.articleDetailsManager = articleDetailsManagerProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectArticleDetailsManager(ArticleDetailsActivity instance,
      Provider<ArticleDetailsManager> articleDetailsManagerProvider) {
    instance.articleDetailsManager = articleDetailsManagerProvider.get();
  }
}
