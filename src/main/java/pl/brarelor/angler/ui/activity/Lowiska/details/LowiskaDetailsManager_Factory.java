/*
 * Dagger factory for LowiskaDetailsManager. get() asks each of the three providers once and passes
 * the results to the @Inject constructor, and create() is the static way to build the factory.
 */
package pl.brarelor.angler.ui.activity.Lowiska.details;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

/**
 * Supplies LowiskaDetailsManager instances; every get() builds a new one.
 */
public final class LowiskaDetailsManager_Factory implements Factory<LowiskaDetailsManager> {
  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public LowiskaDetailsManager_Factory(Provider<API> apiProvider, Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public LowiskaDetailsManager get() {
    // Arguments go in the constructor's order: api, bus, userStorage.
    return new LowiskaDetailsManager(apiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static Factory<LowiskaDetailsManager> create(Provider<API> apiProvider,
      Provider<Bus> busProvider, Provider<UserStorage> userStorageProvider) {
    return new LowiskaDetailsManager_Factory(apiProvider, busProvider, userStorageProvider);
  }
}
