/*
 * Fills the fragment's api field from a Provider, either through injectMembers on an instance made
 * by create or through the static injectApi.
 */
package pl.brarelor.angler.ui.activity.promotion;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.api.API;

public final class promocjeWszystkiefragment_MembersInjector implements MembersInjector<promocjeWszystkiefragment> {
  private final Provider<API> apiProvider;

  public promocjeWszystkiefragment_MembersInjector(Provider<API> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<promocjeWszystkiefragment> create(Provider<API> apiProvider) {
    return new promocjeWszystkiefragment_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(promocjeWszystkiefragment instance) {
    // A null target is rejected with NullPointerException before any field is set, while injectApi
    // makes no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }

  public static void injectApi(promocjeWszystkiefragment instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }
}
