package pl.brarelor.angler.ui.activity.Article.details;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's atlasDetailsManager field from the provider.
 */
public final class ArticleDetailsActivity_MembersInjector implements MembersInjector<ArticleDetailsActivity> {
  private final Provider<ArticleDetailsManager> atlasDetailsManagerProvider;

  public ArticleDetailsActivity_MembersInjector(
      Provider<ArticleDetailsManager> atlasDetailsManagerProvider) {
    this.atlasDetailsManagerProvider = atlasDetailsManagerProvider;
  }

  public static MembersInjector<ArticleDetailsActivity> create(
      Provider<ArticleDetailsManager> atlasDetailsManagerProvider) {
    return new ArticleDetailsActivity_MembersInjector(atlasDetailsManagerProvider);
  }

  @Override
  public void injectMembers(ArticleDetailsActivity instance) {
    // A null target is rejected up front with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.atlasDetailsManager = atlasDetailsManagerProvider.get();
  }

  /**
   * Static form that sets the same field without needing an injector instance.
   */
  public static void injectAtlasDetailsManager(ArticleDetailsActivity instance,
      Provider<ArticleDetailsManager> atlasDetailsManagerProvider) {
    instance.atlasDetailsManager = atlasDetailsManagerProvider.get();
  }
}
