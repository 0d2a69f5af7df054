/*
 * Fills WszystkieFragment's api field from a Provider<API>. injectMembers throws
 * NullPointerException for a null instance and otherwise calls get() once per injection. create
 * wraps a provider in a new injector, and injectApi performs the same assignment statically,
 * without the explicit null check.
 */
package pl.brarelor.angler.ui.activity.Article.Article.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.api.API;

public final class WszystkieFragment_MembersInjector implements MembersInjector<WszystkieFragment> {
  private final Provider<API> apiProvider;

  public WszystkieFragment_MembersInjector(Provider<API> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(WszystkieFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injected fragment receives the result of its own get() call.
    instance.api = apiProvider.get();
  }

  public static MembersInjector<WszystkieFragment> create(Provider<API> apiProvider) {
    return new WszystkieFragment_MembersInjector(apiProvider);
  }

  public static void injectApi(WszystkieFragment instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }
}
