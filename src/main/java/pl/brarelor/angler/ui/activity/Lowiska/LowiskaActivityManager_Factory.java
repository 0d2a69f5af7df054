/*
 * Supplies LowiskaActivityManager instances to Dagger. Each get() asks the three providers for an
 * API, a Bus and a UserStorage and passes them to the manager's constructor. Because that
 * constructor registers on the bus, every get() yields a new manager that is already registered.
 */
package pl.brarelor.angler.ui.activity.Lowiska;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class LowiskaActivityManager_Factory implements Factory<LowiskaActivityManager> {
  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public LowiskaActivityManager_Factory(
      Provider<API> apiProvider, Provider<Bus> busProvider, Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public LowiskaActivityManager get() {
    return new LowiskaActivityManager(apiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with the three providers.
   */
  public static Factory<LowiskaActivityManager> create(
      Provider<API> apiProvider, Provider<Bus> busProvider, Provider<UserStorage> userStorageProvider) {
    return new LowiskaActivityManager_Factory(apiProvider, busProvider, userStorageProvider);
  }
}
