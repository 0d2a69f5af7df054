/*
 * Builds a new WezlyDetailsManager on every get() call, taking API, Bus and UserStorage from its
 * providers in the constructor's order. The static create method wraps the three providers into a
 * factory.
 */
package pl.brarelor.angler.ui.activity.Wezly.WezlyDetails;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class WezlyDetailsManager_Factory implements Factory<WezlyDetailsManager> {
  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public WezlyDetailsManager_Factory(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public WezlyDetailsManager get() {
    // Each new manager registers itself on the bus in its constructor, so every get() call adds
    // another bus subscriber.
    return new WezlyDetailsManager(
        apiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static Factory<WezlyDetailsManager> create(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new WezlyDetailsManager_Factory(apiProvider, busProvider, userStorageProvider);
  }
}
