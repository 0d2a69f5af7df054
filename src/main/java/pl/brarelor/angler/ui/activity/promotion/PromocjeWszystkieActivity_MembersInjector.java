/*
 * Sets the activity's api field from a Provider<API>. injectMembers rejects a null activity, while
 * the static injectApi writes the field directly. Each call asks the provider again, so whether
 * instances are shared depends on the provider.
 */
package pl.brarelor.angler.ui.activity.promotion;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.api.API;

public final class PromocjeWszystkieActivity_MembersInjector
    implements MembersInjector<PromocjeWszystkieActivity> {
  private final Provider<API> apiProvider;

  public PromocjeWszystkieActivity_MembersInjector(Provider<API> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PromocjeWszystkieActivity> create(Provider<API> apiProvider) {
    return new PromocjeWszystkieActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(PromocjeWszystkieActivity instance) {
    // Fails fast with a message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }

  public static void injectApi(PromocjeWszystkieActivity instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }
}
