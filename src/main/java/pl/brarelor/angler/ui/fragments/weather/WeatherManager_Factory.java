/*
 * Builds WeatherManager instances for Dagger, asking each of the three providers for a constructor
 * argument on every get().
 */
package pl.brarelor.angler.ui.fragments.weather;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class WeatherManager_Factory implements Factory<WeatherManager> {
  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public WeatherManager_Factory(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public WeatherManager get() {
    // Every call makes a new WeatherManager, and each one registers itself on the bus in its
    // constructor.
    return new WeatherManager(apiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  /**
   * Static entry point that wraps the three providers; nothing is resolved until get() runs.
   */
  public static Factory<WeatherManager> create(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new WeatherManager_Factory(apiProvider, busProvider, userStorageProvider);
  }
}
