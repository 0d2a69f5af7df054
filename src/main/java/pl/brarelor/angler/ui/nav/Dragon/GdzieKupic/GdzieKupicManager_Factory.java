/*
 * Supplies GdzieKupicManager instances from providers of API, Bus and UserStorage; create wraps
 * those providers in a new factory.
 */
package pl.brarelor.angler.ui.nav.Dragon.GdzieKupic;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class GdzieKupicManager_Factory implements Factory<GdzieKupicManager> {
  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public GdzieKupicManager_Factory(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * Every get constructs a new manager, and each construction registers that manager on the bus.
   */
  @Override
  public GdzieKupicManager get() {
    return new GdzieKupicManager(
        apiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static Factory<GdzieKupicManager> create(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new GdzieKupicManager_Factory(apiProvider, busProvider, userStorageProvider);
  }
}
