/*
 * Dagger field injection for DziennikDetails. The create factory keeps a provider for API and one
 * for UserStorage, and injectMembers fills api first, then userStorage. injectApi and
 * injectUserStorage each set only their own field from the provider passed in.
 */
package pl.brarelor.angler.ui.activity.dziennik.details;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

/**
 * Sets DziennikDetails's api and userStorage fields. Both are first read in onResume, after
 * onCreate has injected them.
 */
public final class DziennikDetails_MembersInjector implements MembersInjector<DziennikDetails> {
  private final Provider<API> apiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public DziennikDetails_MembersInjector(Provider<API> apiProvider, Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<DziennikDetails> create(Provider<API> apiProvider, Provider<UserStorage> userStorageProvider) {
    return new DziennikDetails_MembersInjector(apiProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(DziennikDetails instance) {
    // A null activity is rejected with a NullPointerException before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so a new activity receives whatever instance the provider
    // hands out, shared or fresh.
    instance.api = apiProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectApi(DziennikDetails instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectUserStorage(DziennikDetails instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
