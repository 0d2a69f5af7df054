/*
 * Builds PromocjeManager for Dagger from an API, a Bus and a UserStorage taken from their
 * providers. Each get() calls the constructor again, so each new manager registers itself on the
 * bus. Whether one manager is shared depends on the scoping around this factory.
 */
package pl.brarelor.angler.ui.fragments.Promocje;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class PromocjeManager_Factory implements Factory<PromocjeManager> {
  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public PromocjeManager_Factory(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public PromocjeManager get() {
    // The arguments follow the constructor's order: api, bus, then user storage.
    return new PromocjeManager(
        apiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static Factory<PromocjeManager> create(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new PromocjeManager_Factory(apiProvider, busProvider, userStorageProvider);
  }
}
