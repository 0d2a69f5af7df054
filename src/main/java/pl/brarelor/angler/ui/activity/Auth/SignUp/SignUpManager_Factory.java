/*
 * Builds a SignUpManager by implementing Dagger's Factory, taking an API, a Bus and a UserStorage
 * from its three providers on each get(). Since the constructor registers the new manager with the
 * bus, every get() also adds one more bus registration.
 */
package pl.brarelor.angler.ui.activity.Auth.SignUp;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class SignUpManager_Factory implements Factory<SignUpManager> {
  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public SignUpManager_Factory(
      Provider<API> apiProvider, Provider<Bus> busProvider, Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public SignUpManager get() {
    // No caching happens here: each call constructs a fresh manager.
    return new SignUpManager(apiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static Factory<SignUpManager> create(
      Provider<API> apiProvider, Provider<Bus> busProvider, Provider<UserStorage> userStorageProvider) {
    return new SignUpManager_Factory(apiProvider, busProvider, userStorageProvider);
  }
}
