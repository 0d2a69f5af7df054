/*
 * Supplies LowiskaListaManager objects by passing an API, a Bus and a UserStorage, each fetched
 * from its provider, to AppModule.provideLowiskaListaManager. Nothing is cached, so repeated get()
 * calls reach the module method each time.
 */
package pl.brarelor.angler.di;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.ui.activity.dziennik.utils.lowiska.LowiskaListaManager;

public final class AppModule_ProvideLowiskaListaManagerFactory implements Factory<LowiskaListaManager> {
  private final AppModule module;

  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public AppModule_ProvideLowiskaListaManagerFactory(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    // The constructor saves the module and the providers unchecked. A null among them fails only
    // at the first get().
    this.module = module;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public LowiskaListaManager get() {  
    // The arguments are resolved in order, API, Bus, UserStorage, before the module runs.
    // checkNotNull throws a NullPointerException carrying the message below if the module method
    // returns null.
    return Preconditions.checkNotNull(
        module.provideLowiskaListaManager(apiProvider.get(), busProvider.get(), userStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LowiskaListaManager> create(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    return new AppModule_ProvideLowiskaListaManagerFactory(module, apiProvider, busProvider, userStorageProvider);
  }
}
