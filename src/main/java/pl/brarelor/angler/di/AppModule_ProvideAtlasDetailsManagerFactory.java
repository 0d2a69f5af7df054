/*
 * Supplies AtlasDetailsManager objects by drawing an API, a Bus and a UserStorage from their
 * providers and handing them to AppModule.provideAtlasDetailsManager. The result is not kept, so
 * each request goes back to the module method.
 */
package pl.brarelor.angler.di;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.ui.activity.AtlasDetails.AtlasDetailsManager;

public final class AppModule_ProvideAtlasDetailsManagerFactory implements Factory<AtlasDetailsManager> {
  private final AppModule module;

  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public AppModule_ProvideAtlasDetailsManagerFactory(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    // The constructor stores the arguments without checking them, so a null provider only fails
    // later, when get() calls it.
    this.module = module;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public AtlasDetailsManager get() {  
    // The providers are queried left to right: API first, then Bus, then UserStorage. A null
    // return from the module method is turned into a NullPointerException with the message below,
    // so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideAtlasDetailsManager(apiProvider.get(), busProvider.get(), userStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtlasDetailsManager> create(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    return new AppModule_ProvideAtlasDetailsManagerFactory(module, apiProvider, busProvider, userStorageProvider);
  }
}
