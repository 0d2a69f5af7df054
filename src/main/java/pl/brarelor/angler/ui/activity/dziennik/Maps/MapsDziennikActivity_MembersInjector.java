/*
 * Dagger members injector for MapsDziennikActivity. create wraps a UserStorage provider and an API
 * provider. injectMembers asks each provider once and assigns the results straight into the
 * activity's userStorage and api fields. The two static inject methods set just one of those
 * fields from a provider passed in.
 */
package pl.brarelor.angler.ui.activity.dziennik.Maps;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class MapsDziennikActivity_MembersInjector implements MembersInjector<MapsDziennikActivity> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<API> apiProvider;

  public MapsDziennikActivity_MembersInjector(Provider<UserStorage> userStorageProvider, Provider<API> apiProvider) {
    this.userStorageProvider = userStorageProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<MapsDziennikActivity> create(Provider<UserStorage> userStorageProvider, Provider<API> apiProvider) {
    return new MapsDziennikActivity_MembersInjector(userStorageProvider, apiProvider);
  }

  @Override
  public void injectMembers(MapsDziennikActivity instance) {
    // A null activity is rejected before either provider is queried, so no provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userStorage = userStorageProvider.get();
    instance.api = apiProvider.get();
  }

  public static void injectUserStorage(MapsDziennikActivity instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectApi(MapsDziennikActivity instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }
}
