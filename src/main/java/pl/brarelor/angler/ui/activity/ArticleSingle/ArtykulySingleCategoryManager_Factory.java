/*
 * Builds a new ArtykulySingleCategoryManager on every get call from three providers, one each for
 * the API, the bus and the user storage.
 */
package pl.brarelor.angler.ui.activity.ArticleSingle;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class ArtykulySingleCategoryManager_Factory
    implements Factory<ArtykulySingleCategoryManager> {
  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public ArtykulySingleCategoryManager_Factory(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public ArtykulySingleCategoryManager get() {
    // Each call reads every provider again and constructs a fresh manager, and that new instance
    // registers itself on the bus.
    return new ArtykulySingleCategoryManager(
        apiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the same three providers in the same order.
   */
  public static Factory<ArtykulySingleCategoryManager> create(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new ArtykulySingleCategoryManager_Factory(
        apiProvider, busProvider, userStorageProvider);
  }
}
