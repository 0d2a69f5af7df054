/*
 * Produces WezlyManager objects for the dependency graph by handing the values of the API, Bus and
 * UserStorage providers to AppModule.provideWezlyManager. The factory stores only the module and
 * the providers and keeps no result.
 */
package pl.brarelor.angler.di;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.ui.activity.Wezly.WezlyManager;

public final class AppModule_ProvideWezlyManagerFactory implements Factory<WezlyManager> {
  private final AppModule module;

  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public AppModule_ProvideWezlyManagerFactory(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    this.module = module;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public WezlyManager get() {  
    // On every call the three providers are queried in argument order and the module method is
    // invoked with their values. A null return is turned into a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        module.provideWezlyManager(apiProvider.get(), busProvider.get(), userStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WezlyManager> create(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    // Returns a factory holding the same four references as the constructor, typed as Factory.
    return new AppModule_ProvideWezlyManagerFactory(module, apiProvider, busProvider, userStorageProvider);
  }
}
