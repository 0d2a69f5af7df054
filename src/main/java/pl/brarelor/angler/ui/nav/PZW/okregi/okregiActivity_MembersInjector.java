/*
 * Dagger members injector for okregiActivity. It holds a Provider<API> and, on injectMembers, sets
 * the activity's package-private api field from a fresh provider.get() call. A null activity
 * raises NullPointerException before any assignment.
 */
package pl.brarelor.angler.ui.nav.PZW.okregi;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.api.API;

public final class okregiActivity_MembersInjector implements MembersInjector<okregiActivity> {
  private final Provider<API> apiProvider;

  public okregiActivity_MembersInjector(Provider<API> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<okregiActivity> create(Provider<API> apiProvider) {
    return new okregiActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(okregiActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }

  /**
   * Static form that performs the same assignment without the null check.
   */
  public static void injectApi(okregiActivity instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }
}
