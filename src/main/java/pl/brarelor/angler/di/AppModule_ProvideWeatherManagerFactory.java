/*
 * Provides WeatherManager objects by calling AppModule.provideWeatherManager with the values of
 * the API, Bus and UserStorage providers. The factory holds only these references and keeps no
 * previous result.
 */
package pl.brarelor.angler.di;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.ui.fragments.weather.WeatherManager;

public final class AppModule_ProvideWeatherManagerFactory implements Factory<WeatherManager> {
  private final AppModule module;

  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public AppModule_ProvideWeatherManagerFactory(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    this.module = module;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public WeatherManager get() {  
    // Each get() resolves all three providers left to right, then invokes the module. Should the
    // module return null, checkNotNull throws a NullPointerException with the message below rather
    // than passing null on.
    return Preconditions.checkNotNull(
        module.provideWeatherManager(apiProvider.get(), busProvider.get(), userStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeatherManager> create(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    // Builds the same factory the constructor builds and exposes it as Factory.
    return new AppModule_ProvideWeatherManagerFactory(module, apiProvider, busProvider, userStorageProvider);
  }
}
