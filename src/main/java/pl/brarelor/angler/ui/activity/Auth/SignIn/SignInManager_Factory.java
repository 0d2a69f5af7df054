/*
 * Dagger factory that builds a new SignInManager on every get call, taking API, Bus and
 * UserStorage from their providers at that moment. The constructor registers with the Bus, so each
 * instance made here is registered as soon as it exists. create is a static shortcut for the
 * constructor.
 */
package pl.brarelor.angler.ui.activity.Auth.SignIn;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class SignInManager_Factory implements Factory<SignInManager> {
  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public SignInManager_Factory(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public SignInManager get() {
    return new SignInManager(apiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static Factory<SignInManager> create(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new SignInManager_Factory(apiProvider, busProvider, userStorageProvider);
  }
}
