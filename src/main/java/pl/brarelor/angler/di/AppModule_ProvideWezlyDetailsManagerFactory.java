/*
 * Supplies WezlyDetailsManager objects by passing an API, a Bus and a UserStorage, each drawn from
 * its provider, to AppModule.provideWezlyDetailsManager. Nothing is cached between calls, so every
 * request reaches the module method.
 */
package pl.brarelor.angler.di;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.ui.activity.Wezly.WezlyDetails.WezlyDetailsManager;

public final class AppModule_ProvideWezlyDetailsManagerFactory implements Factory<WezlyDetailsManager> {
  private final AppModule module;

  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public AppModule_ProvideWezlyDetailsManagerFactory(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    // The four references are stored without null checks, so a null one shows up only when get()
    // uses it.
    this.module = module;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public WezlyDetailsManager get() {  
    // The providers are called in the order API, Bus, UserStorage, and their values go straight to
    // the module method. A null result causes checkNotNull to throw a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideWezlyDetailsManager(apiProvider.get(), busProvider.get(), userStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WezlyDetailsManager> create(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    return new AppModule_ProvideWezlyDetailsManagerFactory(module, apiProvider, busProvider, userStorageProvider);
  }
}
