/*
 * Dagger field injection for EdytujRybeActivity. create stores one provider for UserStorage and
 * one for API, and injectMembers reads each provider once and writes the value into the matching
 * field of the activity. The two static inject methods each set a single field from the provider
 * they are given.
 */
package pl.brarelor.angler.ui.activity.dziennik.EdytujRybe;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

/**
 * Sets EdytujRybeActivity's userStorage and api fields. onCreate injects them right after binding
 * the views.
 */
public final class EdytujRybeActivity_MembersInjector implements MembersInjector<EdytujRybeActivity> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<API> apiProvider;

  public EdytujRybeActivity_MembersInjector(Provider<UserStorage> userStorageProvider, Provider<API> apiProvider) {
    this.userStorageProvider = userStorageProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<EdytujRybeActivity> create(Provider<UserStorage> userStorageProvider, Provider<API> apiProvider) {
    return new EdytujRybeActivity_MembersInjector(userStorageProvider, apiProvider);
  }

  @Override
  public void injectMembers(EdytujRybeActivity instance) {
    // A null target fails here with a NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one instance depends on the
    // provider's scope.
    instance.userStorage = userStorageProvider.get();
    instance.api = apiProvider.get();
  }

  public static void injectUserStorage(EdytujRybeActivity instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectApi(EdytujRybeActivity instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }
}
