/*
 * Assigns a PollingPomocnikWedkarza its API client and UserStorage from two providers, either both
 * through injectMembers or one at a time through the static helpers. Each assignment calls the
 * provider's get, and create only wraps the constructor.
 */
package pl.brarelor.angler;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.api.API;

/**
 * Writes PollingPomocnikWedkarza's api and userStorage fields directly, so they must stay
 * non-private and in this package.
 */
public final class PollingPomocnikWedkarza_MembersInjector implements MembersInjector<PollingPomocnikWedkarza> {
  private final Provider<API> apiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public PollingPomocnikWedkarza_MembersInjector(
      Provider<API> apiProvider, Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<PollingPomocnikWedkarza> create(
      Provider<API> apiProvider, Provider<UserStorage> userStorageProvider) {
    return new PollingPomocnikWedkarza_MembersInjector(apiProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(PollingPomocnikWedkarza instance) {
    // A null target fails before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  /**
   * The single-field helpers skip the null check and call just one provider, leaving the other
   * field as it was.
   */
  public static void injectApi(PollingPomocnikWedkarza instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectUserStorage(PollingPomocnikWedkarza instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
