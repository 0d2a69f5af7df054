/*
 * Builds AtlasManager instances for injection. Each get() takes one API, one Bus and one
 * UserStorage from the providers and calls the constructor, which registers the new manager on
 * that bus. create() is the static way to build a factory from the three providers.
 */
package pl.brarelor.angler.ui.activity.Atlas;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class AtlasManager_Factory implements Factory<AtlasManager> {
  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public AtlasManager_Factory(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public AtlasManager get() {
    return new AtlasManager(apiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static Factory<AtlasManager> create(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new AtlasManager_Factory(apiProvider, busProvider, userStorageProvider);
  }
}
