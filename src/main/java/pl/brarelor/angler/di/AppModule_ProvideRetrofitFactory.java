/*
 * Supplies the Retrofit instance to the dependency graph by passing a UserStorage and an Android
 * Context, each taken from its provider, to AppModule.provideRetrofit. Unlike the manager
 * factories, it has no API or Bus input.
 */
package pl.brarelor.angler.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideRetrofitFactory(AppModule module,
      Provider<UserStorage> userStorageProvider,
      Provider<Context> contextProvider) {  
    this.module = module;
    this.userStorageProvider = userStorageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {  
    // Each call fetches the UserStorage first and the Context second, then invokes the module. A
    // null Retrofit result causes checkNotNull to throw a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideRetrofit(userStorageProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(AppModule module,
      Provider<UserStorage> userStorageProvider,
      Provider<Context> contextProvider) {  
    // Builds the factory with the same three references the constructor takes, returned as
    // Factory.
    return new AppModule_ProvideRetrofitFactory(module, userStorageProvider, contextProvider);
  }
}
