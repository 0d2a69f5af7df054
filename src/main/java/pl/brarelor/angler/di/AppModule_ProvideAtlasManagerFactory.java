/*
 * Produces AtlasManager objects for the dependency graph by asking the API, Bus and UserStorage
 * providers for their values and passing them to AppModule.provideAtlasManager. The factory stores
 * only the module and these providers and caches nothing.
 */
package pl.brarelor.angler.di;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.ui.activity.Atlas.AtlasManager;

public final class AppModule_ProvideAtlasManagerFactory implements Factory<AtlasManager> {
  private final AppModule module;

  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public AppModule_ProvideAtlasManagerFactory(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    this.module = module;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public AtlasManager get() {  
    // Each call draws fresh values from the three providers, in argument order, and then invokes
    // the module. checkNotNull rejects a null result by throwing a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideAtlasManager(apiProvider.get(), busProvider.get(), userStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtlasManager> create(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    // Builds the same object as the constructor, returned through the Factory interface.
    return new AppModule_ProvideAtlasManagerFactory(module, apiProvider, busProvider, userStorageProvider);
  }
}
