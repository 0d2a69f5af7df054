/*
 * Dagger factory for AtlasDziennikManager. get() asks the api, bus and userStorage providers once
 * each and passes the results to the @Inject constructor in that order. create() is the static way
 * to build the factory.
 */
package pl.brarelor.angler.ui.activity.dziennik.Atlas;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class AtlasDziennikManager_Factory implements Factory<AtlasDziennikManager> {
  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public AtlasDziennikManager_Factory(
      Provider<API> apiProvider, Provider<Bus> busProvider, Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public AtlasDziennikManager get() {
    // A new manager is built on every call.
    return new AtlasDziennikManager(apiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static Factory<AtlasDziennikManager> create(
      Provider<API> apiProvider, Provider<Bus> busProvider, Provider<UserStorage> userStorageProvider) {
    return new AtlasDziennikManager_Factory(apiProvider, busProvider, userStorageProvider);
  }
}
