/*
 * Dagger members injector for CheckNetworkService. create wraps the two providers, and
 * injectMembers takes one value from each and writes the package-private fields directly.
 */
package pl.brarelor.angler.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;

public final class CheckNetworkService_MembersInjector implements MembersInjector<CheckNetworkService> {
  private final Provider<API> apiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public CheckNetworkService_MembersInjector(
      Provider<API> apiProvider, Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<CheckNetworkService> create(
      Provider<API> apiProvider, Provider<UserStorage> userStorageProvider) {
    return new CheckNetworkService_MembersInjector(apiProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(CheckNetworkService instance) {
    // A null instance fails here with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.userStorage = userStorageProvider.get();
  }
}
