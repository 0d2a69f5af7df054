/*
 * Builds a new LowiskaManager from three providers on every get(). Since the constructor registers
 * the manager on the Bus, each get() adds another registered instance.
 */
package pl.brarelor.angler.ui.fragments.lowiska;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class LowiskaManager_Factory implements Factory<LowiskaManager> {
  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public LowiskaManager_Factory(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public LowiskaManager get() {
    // The arguments follow the constructor's order: API, Bus, UserStorage.
    return new LowiskaManager(apiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static Factory<LowiskaManager> create(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new LowiskaManager_Factory(apiProvider, busProvider, userStorageProvider);
  }
}
