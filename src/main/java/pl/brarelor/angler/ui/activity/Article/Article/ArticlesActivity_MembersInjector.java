/*
 * Fills ArticlesActivity's api field from a Provider<API>. injectMembers throws
 * NullPointerException for a null instance and otherwise asks the provider once per call. create
 * wraps a provider in a new injector, and injectApi performs the same field assignment statically,
 * without the explicit null check.
 */
package pl.brarelor.angler.ui.activity.Article.Article;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.api.API;

public final class ArticlesActivity_MembersInjector implements MembersInjector<ArticlesActivity> {
  private final Provider<API> apiProvider;

  public ArticlesActivity_MembersInjector(Provider<API> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(ArticlesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() is made for every instance that is injected.
    instance.api = apiProvider.get();
  }

  public static MembersInjector<ArticlesActivity> create(Provider<API> apiProvider) {
    return new ArticlesActivity_MembersInjector(apiProvider);
  }

  public static void injectApi(ArticlesActivity instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }
}
