/*
 * Dagger members injector for MapsLowiskaActivity. injectMembers fills both @Inject fields, while
 * the two static methods each set one field from the provider they are given.
 */
package pl.brarelor.angler.ui.activity.Lowiska.Maps;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

/**
 * Sets MapsLowiskaActivity's userStorage and api fields, asking both providers on each call.
 */
public final class MapsLowiskaActivity_MembersInjector implements MembersInjector<MapsLowiskaActivity> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<API> apiProvider;

  public MapsLowiskaActivity_MembersInjector(Provider<UserStorage> userStorageProvider, Provider<API> apiProvider) {
    this.userStorageProvider = userStorageProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<MapsLowiskaActivity> create(Provider<UserStorage> userStorageProvider, Provider<API> apiProvider) {
    return new MapsLowiskaActivity_MembersInjector(userStorageProvider, apiProvider);
  }

  @Override
  public void injectMembers(MapsLowiskaActivity instance) {
    // A null target fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // userStorage is set before api; whether get() hands back a shared or a new object is up to
    // how each provider is bound.
    instance.userStorage = userStorageProvider.get();
    instance.api = apiProvider.get();
  }

  /**
   * Sets only userStorage, leaving api as it was.
   */
  public static void injectUserStorage(MapsLowiskaActivity instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectApi(MapsLowiskaActivity instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }
}
