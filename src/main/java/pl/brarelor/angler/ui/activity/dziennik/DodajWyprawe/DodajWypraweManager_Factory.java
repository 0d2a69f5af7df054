/*
 * Dagger factory for DodajWypraweManager. get() asks the api, bus and userStorage providers once
 * each and passes the results to the @Inject constructor in that order. create() is the static way
 * to build the factory.
 */
package pl.brarelor.angler.ui.activity.dziennik.DodajWyprawe;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class DodajWypraweManager_Factory implements Factory<DodajWypraweManager> {
  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public DodajWypraweManager_Factory(
      Provider<API> apiProvider, Provider<Bus> busProvider, Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public DodajWypraweManager get() {
    // A new manager is built on every call, so each injected activity gets the manager this
    // factory builds at that time.
    return new DodajWypraweManager(apiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static Factory<DodajWypraweManager> create(
      Provider<API> apiProvider, Provider<Bus> busProvider, Provider<UserStorage> userStorageProvider) {
    return new DodajWypraweManager_Factory(apiProvider, busProvider, userStorageProvider);
  }
}
