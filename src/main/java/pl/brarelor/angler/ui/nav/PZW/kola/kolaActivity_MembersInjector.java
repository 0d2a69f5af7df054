/*
 * Fills kolaActivity's api field from a provider. injectMembers rejects a null activity with a
 * NullPointerException, while the static injectApi assigns without that check.
 */
package pl.brarelor.angler.ui.nav.PZW.kola;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.api.API;

public final class kolaActivity_MembersInjector implements MembersInjector<kolaActivity> {
  private final Provider<API> apiProvider;

  public kolaActivity_MembersInjector(Provider<API> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<kolaActivity> create(Provider<API> apiProvider) {
    return new kolaActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(kolaActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a value from the provider, so whether activities share one API depends
    // on the provider's scope.
    instance.api = apiProvider.get();
  }

  public static void injectApi(kolaActivity instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }
}
