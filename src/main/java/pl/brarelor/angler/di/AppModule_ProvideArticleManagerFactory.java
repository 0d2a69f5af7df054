/*
 * Supplies ArticleManager objects to the dependency graph by passing an API, a Bus and a
 * UserStorage, each taken from its own Provider, to AppModule.provideArticleManager. The factory
 * holds only the module and the three providers and keeps no result between calls.
 */
package pl.brarelor.angler.di;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.ui.fragments.article.ArticleManager;

public final class AppModule_ProvideArticleManagerFactory implements Factory<ArticleManager> {
  private final AppModule module;

  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public AppModule_ProvideArticleManagerFactory(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    this.module = module;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public ArticleManager get() {  
    // Every call asks all three providers again, in argument order API, Bus, UserStorage, and then
    // calls the module method. If that method returns null, checkNotNull throws a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideArticleManager(apiProvider.get(), busProvider.get(), userStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticleManager> create(AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    // Returns a factory wired exactly as the constructor would wire it, typed as Factory.
    return new AppModule_ProvideArticleManagerFactory(module, apiProvider, busProvider, userStorageProvider);
  }
}
