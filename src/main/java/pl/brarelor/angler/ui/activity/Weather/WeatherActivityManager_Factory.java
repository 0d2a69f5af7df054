/*
 * Creates WeatherActivityManager objects for Dagger from three providers. Each get call builds a
 * new manager from the providers' current values, so any single-instance scoping must come from
 * how this factory is used.
 */
package pl.brarelor.angler.ui.activity.Weather;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class WeatherActivityManager_Factory implements Factory<WeatherActivityManager> {
  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public WeatherActivityManager_Factory(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public WeatherActivityManager get() {
    // Each call constructs a new manager, and each new manager registers itself on the bus in its
    // constructor.
    return new WeatherActivityManager(
        apiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  /**
   * Static form of the constructor, with the same three providers.
   */
  public static Factory<WeatherActivityManager> create(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new WeatherActivityManager_Factory(apiProvider, busProvider, userStorageProvider);
  }
}
