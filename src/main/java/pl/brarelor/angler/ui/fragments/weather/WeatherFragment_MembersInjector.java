/*
 * Dagger members injector for WeatherFragment. Its two Providers supply the weatherManager and
 * userStorage fields. injectMembers sets both; the static methods set one field each.
 */
package pl.brarelor.angler.ui.fragments.weather;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;

public final class WeatherFragment_MembersInjector implements MembersInjector<WeatherFragment> {
  private final Provider<WeatherManager> weatherManagerProvider;
  private final Provider<UserStorage> userStorageProvider;

  public WeatherFragment_MembersInjector(
      Provider<WeatherManager> weatherManagerProvider, Provider<UserStorage> userStorageProvider) {
    this.weatherManagerProvider = weatherManagerProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<WeatherFragment> create(
      Provider<WeatherManager> weatherManagerProvider, Provider<UserStorage> userStorageProvider) {
    return new WeatherFragment_MembersInjector(weatherManagerProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(WeatherFragment instance) {
    // Rejects a null fragment before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned directly, which needs the fields to be non-private and in this package.
    instance.weatherManager = weatherManagerProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  /**
   * Sets only weatherManager, calling its provider once.
   */
  public static void injectWeatherManager(
      WeatherFragment instance, Provider<WeatherManager> weatherManagerProvider) {
    instance.weatherManager = weatherManagerProvider.get();
  }

  public static void injectUserStorage(
      WeatherFragment instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
