/*
 * Fills a MainActivity's userStorage and api fields from two providers, either both at once
 * through injectMembers or one at a time through the static helpers. Each assignment calls the
 * provider's get again, so whether a value is fresh or shared depends on the provider.
 */
package pl.brarelor.angler;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.api.API;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<API> apiProvider;

  public MainActivity_MembersInjector(
      Provider<UserStorage> userStorageProvider, Provider<API> apiProvider) {
    this.userStorageProvider = userStorageProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UserStorage> userStorageProvider, Provider<API> apiProvider) {
    return new MainActivity_MembersInjector(userStorageProvider, apiProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance is rejected before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userStorage = userStorageProvider.get();
    instance.api = apiProvider.get();
  }

  /**
   * The single-field helpers set one field only and skip the null check that injectMembers makes.
   */
  public static void injectUserStorage(
      MainActivity instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectApi(MainActivity instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }
}
