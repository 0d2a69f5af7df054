/*
 * A Dagger Factory that builds an ArticleDetailsManager from API, Bus and UserStorage providers.
 */
package pl.brarelor.angler.ui.activity.Article.details;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class ArticleDetailsManager_Factory implements Factory<ArticleDetailsManager> {
  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public ArticleDetailsManager_Factory(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * Each call builds a new manager, which registers itself on the bus in its constructor. The
   * three providers are queried on every call.
   */
  @Override
  public ArticleDetailsManager get() {
    return new ArticleDetailsManager(
        apiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<ArticleDetailsManager> create(
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new ArticleDetailsManager_Factory(apiProvider, busProvider, userStorageProvider);
  }
}
