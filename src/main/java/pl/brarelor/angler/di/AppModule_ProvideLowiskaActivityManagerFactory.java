/*
 * Provides LowiskaActivityManager objects to the dependency graph. It does so by calling
 * AppModule.provideLowiskaActivityManager with values taken from the API, Bus and UserStorage
 * providers, and it stores no result between calls.
 */
package pl.brarelor.angler.di;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.ui.activity.Lowiska.LowiskaActivityManager;

public final class AppModule_ProvideLowiskaActivityManagerFactory implements Factory<LowiskaActivityManager> {
  private final AppModule module;

  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public AppModule_ProvideLowiskaActivityManagerFactory(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    // The constructor performs no null checks; a null module or provider goes unnoticed until
    // get() dereferences it.
    this.module = module;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public LowiskaActivityManager get() {  
    // Every call asks each provider once, left to right, and then passes the three values to the
    // module. A null return from the module makes checkNotNull throw a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideLowiskaActivityManager(apiProvider.get(), busProvider.get(), userStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LowiskaActivityManager> create(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    // Gives callers a Factory-typed handle built exactly as the constructor builds it.
    return new AppModule_ProvideLowiskaActivityManagerFactory(module, apiProvider, busProvider, userStorageProvider);
  }
}
