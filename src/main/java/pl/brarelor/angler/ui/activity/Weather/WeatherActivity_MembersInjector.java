/*
 * Fills the two fields that WeatherActivity receives, weatheraManager and userStorage, from Dagger
 * providers. injectMembers sets both fields in one call, and the two static methods set one field
 * each. Each get may return a new object, so injecting again can replace the manager the activity
 * holds.
 */
package pl.brarelor.angler.ui.activity.Weather;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;

public final class WeatherActivity_MembersInjector implements MembersInjector<WeatherActivity> {
  private final Provider<WeatherActivityManager> weatheraManagerProvider;

  private final Provider<UserStorage> userStorageProvider;

  public WeatherActivity_MembersInjector(
      Provider<WeatherActivityManager> weatheraManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    this.weatheraManagerProvider = weatheraManagerProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<WeatherActivity> create(
      Provider<WeatherActivityManager> weatheraManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    return new WeatherActivity_MembersInjector(weatheraManagerProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(WeatherActivity instance) {
    // A null activity is rejected before any provider is asked for an object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The manager is set before userStorage; each get may build a new manager, which then
    // registers on the bus.
    instance.weatheraManager = weatheraManagerProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  /**
   * Sets only the manager field, leaving userStorage as it was.
   */
  public static void injectWeatheraManager(
      WeatherActivity instance, Provider<WeatherActivityManager> weatheraManagerProvider) {
    instance.weatheraManager = weatheraManagerProvider.get();
  }

  public static void injectUserStorage(
      WeatherActivity instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
