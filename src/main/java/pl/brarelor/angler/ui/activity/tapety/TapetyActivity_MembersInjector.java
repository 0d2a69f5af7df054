/*
 * Sets the activity's api field from a Provider, either through injectMembers on an instance made
 * by create or through the static injectApi.
 */
package pl.brarelor.angler.ui.activity.tapety;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.api.API;

public final class TapetyActivity_MembersInjector implements MembersInjector<TapetyActivity> {
  private final Provider<API> apiProvider;

  public TapetyActivity_MembersInjector(Provider<API> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<TapetyActivity> create(Provider<API> apiProvider) {
    return new TapetyActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(TapetyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks apiProvider.get() for a value, and whether that is a new object depends
    // on the provider.
    instance.api = apiProvider.get();
  }

  public static void injectApi(TapetyActivity instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }
}
