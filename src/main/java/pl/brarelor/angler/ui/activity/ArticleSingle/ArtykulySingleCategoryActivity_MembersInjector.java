/*
 * Sets the activity's package-visible api field from a Provider, either through an injector
 * instance or through the static injectApi helper.
 */
package pl.brarelor.angler.ui.activity.ArticleSingle;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.api.API;

public final class ArtykulySingleCategoryActivity_MembersInjector
    implements MembersInjector<ArtykulySingleCategoryActivity> {
  private final Provider<API> apiProvider;

  public ArtykulySingleCategoryActivity_MembersInjector(Provider<API> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ArtykulySingleCategoryActivity> create(Provider<API> apiProvider) {
    return new ArtykulySingleCategoryActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(ArtykulySingleCategoryActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }

  public static void injectApi(
      ArtykulySingleCategoryActivity instance, Provider<API> apiProvider) {
    // The static form does no null check and reads the provider again on each call.
    instance.api = apiProvider.get();
  }
}
