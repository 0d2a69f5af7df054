package pl.brarelor.angler;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.api.API;

/**
 * Writes Pomocnik2's api and userStorage fields directly, so they must stay non-private and in
 * this package.
 */
public final class Pomocnik2_MembersInjector implements MembersInjector<Pomocnik2> {
  private final Provider<API> apiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public Pomocnik2_MembersInjector(
      Provider<API> apiProvider, Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<Pomocnik2> create(
      Provider<API> apiProvider, Provider<UserStorage> userStorageProvider) {
    return new Pomocnik2_MembersInjector(apiProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(Pomocnik2 instance) {
    // A null instance fails here rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  /**
   * These single-field setters call the provider's get once per call, like injectMembers does for
   * each field.
   */
  public static void injectApi(Pomocnik2 instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectUserStorage(Pomocnik2 instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
