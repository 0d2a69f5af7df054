/*
 * Builds a RegulaminyManager for Dagger from the API, Bus and UserStorage that its three providers
 * return. Each get call constructs a new manager, and the manager registers itself on the bus in
 * its constructor. Whether one manager is reused depends on how the component wraps this factory.
 * create is a static shortcut for the constructor.
 */
package pl.brarelor.angler.ui.nav.PZW.Regulaminy;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class RegulaminyManager_Factory implements Factory<RegulaminyManager> {
  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public RegulaminyManager_Factory(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public RegulaminyManager get() {
    return new RegulaminyManager(
        apiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static Factory<RegulaminyManager> create(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new RegulaminyManager_Factory(apiProvider, busProvider, userStorageProvider);
  }
}
