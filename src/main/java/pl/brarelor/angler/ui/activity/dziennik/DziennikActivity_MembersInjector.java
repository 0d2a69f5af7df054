/*
 * Fills DziennikActivity's two @Inject fields, api and userStorage, from Dagger providers.
 * injectMembers sets both fields at once, and each static helper sets one. Each field gets
 * whatever its provider's get() returns at the time of the call.
 */
package pl.brarelor.angler.ui.activity.dziennik;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class DziennikActivity_MembersInjector implements MembersInjector<DziennikActivity> {
  private final Provider<API> apiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public DziennikActivity_MembersInjector(
      Provider<API> apiProvider, Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<DziennikActivity> create(
      Provider<API> apiProvider, Provider<UserStorage> userStorageProvider) {
    return new DziennikActivity_MembersInjector(apiProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(DziennikActivity instance) {
    // Rejects a null target before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes need the fields to be package-visible, which ties this class to the
    // activity's package.
    instance.api = apiProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  /**
   * These static helpers set a single field, for callers that inject the fields one at a time.
   */
  public static void injectApi(DziennikActivity instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectUserStorage(
      DziennikActivity instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
