/*
 * Supplies SignUpManager objects by handing fresh API, Bus and UserStorage values from their
 * providers to AppModule.provideSignUpManager. Nothing is remembered between calls, so each get()
 * reaches the module method.
 */
package pl.brarelor.angler.di;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.ui.activity.Auth.SignUp.SignUpManager;

public final class AppModule_ProvideSignUpManagerFactory implements Factory<SignUpManager> {
  private final AppModule module;

  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public AppModule_ProvideSignUpManagerFactory(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    this.module = module;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public SignUpManager get() {  
    // All three providers are called in argument order before the module method runs. checkNotNull
    // then throws a NullPointerException with the message below if the module returned null.
    return Preconditions.checkNotNull(
        module.provideSignUpManager(apiProvider.get(), busProvider.get(), userStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignUpManager> create(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    // Returns a factory carrying the module and providers exactly as the constructor would store
    // them.
    return new AppModule_ProvideSignUpManagerFactory(module, apiProvider, busProvider, userStorageProvider);
  }
}
