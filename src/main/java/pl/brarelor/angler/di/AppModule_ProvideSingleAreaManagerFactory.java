/*
 * Produces SingleAreaManager objects for the dependency graph by passing the API, Bus and
 * UserStorage values from their providers to AppModule.provideSingleAreaManager. The factory keeps
 * no result, so each request calls the module method again.
 */
package pl.brarelor.angler.di;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.ui.nav.PZW.SingleArea.SingleAreaManager;

public final class AppModule_ProvideSingleAreaManagerFactory implements Factory<SingleAreaManager> {
  private final AppModule module;

  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public AppModule_ProvideSingleAreaManagerFactory(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    // The constructor performs no validation; a null module or provider causes a failure only when
    // get() is called.
    this.module = module;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public SingleAreaManager get() {  
    // Every call asks the providers in the order API, Bus, UserStorage, then calls the module. A
    // null return is rejected with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideSingleAreaManager(apiProvider.get(), busProvider.get(), userStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SingleAreaManager> create(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    return new AppModule_ProvideSingleAreaManagerFactory(module, apiProvider, busProvider, userStorageProvider);
  }
}
