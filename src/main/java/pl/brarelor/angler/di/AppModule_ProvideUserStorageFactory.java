/*
 * Supplies the UserStorage for the dependency graph by passing the SharedPreferences from its
 * provider to AppModule.provideUserStorage. Other factories take a Provider of UserStorage, which
 * this factory can serve.
 */
package pl.brarelor.angler.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;

public final class AppModule_ProvideUserStorageFactory implements Factory<UserStorage> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideUserStorageFactory(AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserStorage get() {  
    // The SharedPreferences provider is asked again on each call before the module runs. A null
    // UserStorage from the module makes checkNotNull throw a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideUserStorage(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserStorage> create(AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    // Returns a factory wired as the constructor would wire it, typed as Factory.
    return new AppModule_ProvideUserStorageFactory(module, sharedPreferencesProvider);
  }
}
