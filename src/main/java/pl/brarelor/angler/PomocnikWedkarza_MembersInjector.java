/*
 * Fills PomocnikWedkarza's injected api and userStorage fields from Dagger providers, so the
 * widget can send requests. injectMembers sets both fields; injectApi and injectUserStorage each
 * set one.
 */
package pl.brarelor.angler;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.api.API;

public final class PomocnikWedkarza_MembersInjector implements MembersInjector<PomocnikWedkarza> {
  private final Provider<API> apiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public PomocnikWedkarza_MembersInjector(
      Provider<API> apiProvider, Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<PomocnikWedkarza> create(
      Provider<API> apiProvider, Provider<UserStorage> userStorageProvider) {
    return new PomocnikWedkarza_MembersInjector(apiProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(PomocnikWedkarza instance) {
    // A null instance is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  /**
   * Unlike injectMembers, this helper and injectUserStorage skip the null check and set only their
   * own field.
   */
  public static void injectApi(PomocnikWedkarza instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectUserStorage(
      PomocnikWedkarza instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
