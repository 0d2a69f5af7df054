/*
 * Factory that turns the Retrofit from its provider into an API through AppModule.provideApi,
 * creating a new API object on each get().
 */
package pl.brarelor.angler.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.brarelor.angler.api.API;

import retrofit2.Retrofit;

public final class AppModule_ProvideApiFactory implements Factory<API> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Throws NullPointerException with the message below if provideApi returns null.
   */
  @Override
  public API get() {  
    return Preconditions.checkNotNull(
        module.provideApi(retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<API> create(AppModule module, Provider<Retrofit> retrofitProvider) {  
    return new AppModule_ProvideApiFactory(module, retrofitProvider);
  }
}
