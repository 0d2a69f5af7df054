/*
 * Builds SingleAreaManager instances for Dagger, taking an API, a Bus and a UserStorage from its
 * providers on each get call.
 */
package pl.brarelor.angler.ui.nav.PZW.SingleArea;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class SingleAreaManager_Factory implements Factory<SingleAreaManager> {
  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public SingleAreaManager_Factory(Provider<API> apiProvider, Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public SingleAreaManager get() {
    // Every get constructs a new manager, and that manager registers itself with the bus obtained
    // here.
    return new SingleAreaManager(apiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<SingleAreaManager> create(Provider<API> apiProvider,
      Provider<Bus> busProvider, Provider<UserStorage> userStorageProvider) {
    return new SingleAreaManager_Factory(apiProvider, busProvider, userStorageProvider);
  }
}
