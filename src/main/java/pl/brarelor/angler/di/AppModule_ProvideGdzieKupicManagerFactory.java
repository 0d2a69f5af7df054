/*
 * Supplies GdzieKupicManager objects by handing the current API, Bus and UserStorage values to
 * AppModule.provideGdzieKupicManager. There is no caching here, so every get() reaches the module
 * method again.
 */
package pl.brarelor.angler.di;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.ui.nav.Dragon.GdzieKupic.GdzieKupicManager;

public final class AppModule_ProvideGdzieKupicManagerFactory implements Factory<GdzieKupicManager> {
  private final AppModule module;

  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public AppModule_ProvideGdzieKupicManagerFactory(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    // The constructor takes the four references as given and does not check them for null. A null
    // provider therefore surfaces only when get() runs.
    this.module = module;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public GdzieKupicManager get() {  
    // The three providers are called in the order API, Bus, UserStorage before the module method
    // runs. If that method returns null, a NullPointerException with the message below is thrown
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.provideGdzieKupicManager(apiProvider.get(), busProvider.get(), userStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GdzieKupicManager> create(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    return new AppModule_ProvideGdzieKupicManagerFactory(module, apiProvider, busProvider, userStorageProvider);
  }
}
