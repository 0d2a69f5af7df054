/*
 * Factory that builds an ArticleDetailsManager from the API, Bus and UserStorage providers by
 * calling AppModule.provideArticleDetailsManager. Nothing is cached here, so every get() call
 * yields a newly built manager.
 */
package pl.brarelor.angler.di;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.ui.activity.Article.details.ArticleDetailsManager;

public final class AppModule_ProvideArticleDetailsManagerFactory implements Factory<ArticleDetailsManager> {
  private final AppModule module;

  private final Provider<API> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public AppModule_ProvideArticleDetailsManagerFactory(
      AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * Each call reads all three providers in order; if the module returns null, a
   * NullPointerException with the message below is thrown.
   */
  @Override
  public ArticleDetailsManager get() {  
    return Preconditions.checkNotNull(
        module.provideArticleDetailsManager(apiProvider.get(), busProvider.get(), userStorageProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that does the same as calling the constructor.
   */
  public static Factory<ArticleDetailsManager> create(
      AppModule module,
      Provider<API> apiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {  
    return new AppModule_ProvideArticleDetailsManagerFactory(module, apiProvider, busProvider, userStorageProvider);
  }
}
