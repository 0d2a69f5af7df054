package pl.brarelor.angler.ui.activity.dziennik.utils.Maps;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

/**
 * Sets MapsActivity's userStorage and api fields. Each injectMembers call asks both
 * providers for a value, so whether the activity shares an instance with others is up to the
 * providers.
 */
public final class MapsActivity_MembersInjector implements MembersInjector<MapsActivity> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<API> apiProvider;

  public MapsActivity_MembersInjector(Provider<UserStorage> userStorageProvider, Provider<API> apiProvider) {
    this.userStorageProvider = userStorageProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<MapsActivity> create(Provider<UserStorage> userStorageProvider, Provider<API> apiProvider) {
    return new MapsActivity_MembersInjector(userStorageProvider, apiProvider);
  }

  @Override
  public void injectMembers(MapsActivity instance) {
    // Null is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userStorage = userStorageProvider.get();
    instance.api = apiProvider.get();
  }

  /**
   * Sets one field from its provider without touching the other.
   */
  public static void injectUserStorage(MapsActivity instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectApi(MapsActivity instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }
}
