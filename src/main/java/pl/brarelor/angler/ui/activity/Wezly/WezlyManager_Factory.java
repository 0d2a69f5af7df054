/*
 * Builds a WezlyManager from the providers of its three constructor arguments. Each get() asks
 * every provider for a value and returns a new WezlyManager, whose constructor registers it on the
 * bus. This class keeps no instance of its own.
 */
package pl.brarelor.angler.ui.activity.Wezly;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class WezlyManager_Factory implements Factory<WezlyManager> {
  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public WezlyManager_Factory(Provider<API> apiProvider, Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public WezlyManager get() {
    // The provider order matches the constructor's parameter order: API, Bus, UserStorage.
    return new WezlyManager(apiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static Factory<WezlyManager> create(Provider<API> apiProvider, Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new WezlyManager_Factory(apiProvider, busProvider, userStorageProvider);
  }
}
