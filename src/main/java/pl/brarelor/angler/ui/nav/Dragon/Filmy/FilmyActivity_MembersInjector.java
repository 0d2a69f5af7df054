/*
 * Sets FilmyActivity's injected API field for Dagger, asking the provider for a value on every
 * injection.
 */
package pl.brarelor.angler.ui.nav.Dragon.Filmy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.api.API;

public final class FilmyActivity_MembersInjector implements MembersInjector<FilmyActivity> {
  private final Provider<API> apiProvider;

  public FilmyActivity_MembersInjector(Provider<API> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<FilmyActivity> create(Provider<API> apiProvider) {
    return new FilmyActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(FilmyActivity instance) {
    // Injecting into null fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }

  /**
   * Static helper that sets only the api field, without the null check in injectMembers.
   */
  public static void injectApi(FilmyActivity instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }
}
