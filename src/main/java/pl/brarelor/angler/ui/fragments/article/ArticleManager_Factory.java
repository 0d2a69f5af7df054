/*
 * Builds an ArticleManager from providers for API, Bus and UserStorage, fetching each dependency
 * only when get is called.
 */
package pl.brarelor.angler.ui.fragments.article;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class ArticleManager_Factory implements Factory<ArticleManager> {
  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public ArticleManager_Factory(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public ArticleManager get() {
    // Each call makes a new manager, and each new manager registers itself on the bus in its
    // constructor.
    return new ArticleManager(apiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static Factory<ArticleManager> create(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new ArticleManager_Factory(apiProvider, busProvider, userStorageProvider);
  }
}
