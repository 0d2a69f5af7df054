/*
 * Sets FilmyFragment's api field from a Provider of API, either through an instance made by create
 * and its injectMembers, or through the static injectApi. Each call asks the provider again, so
 * whether fragments share one API object depends on that provider.
 */
package pl.brarelor.angler.ui.nav.Dragon.Filmy.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.api.API;

public final class FilmyFragment_MembersInjector implements MembersInjector<FilmyFragment> {
  private final Provider<API> apiProvider;

  public FilmyFragment_MembersInjector(Provider<API> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<FilmyFragment> create(Provider<API> apiProvider) {
    return new FilmyFragment_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(FilmyFragment instance) {
    // A null fragment is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }

  public static void injectApi(FilmyFragment instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }
}
