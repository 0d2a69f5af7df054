/*
 * Supplies RegulaminyManager objects by handing the API, Bus and UserStorage values from their
 * providers to AppModule.provideRegulaminyManager. No result is kept, so every request calls the
 * module method again.
 */
package pl.brarelor.angler.di;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.ui.nav.PZW.Regulaminy.RegulaminyManager;

public final class AppModule_ProvideRegulaminyManagerFactory implements Factory<RegulaminyManager> {
  private final AppModule module;

  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public AppModule_ProvideRegulaminyManagerFactory(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    // The constructor stores the module and providers as passed, with no null checks, so a bad
    // reference fails only inside get().
    this.module = module;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public RegulaminyManager get() {  
    // The providers are asked in the order API, Bus, UserStorage, and the module method receives
    // their results. A null return makes checkNotNull throw a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideRegulaminyManager(apiProvider.get(), busProvider.get(), userStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegulaminyManager> create(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    return new AppModule_ProvideRegulaminyManagerFactory(module, apiProvider, busProvider, userStorageProvider);
  }
}
