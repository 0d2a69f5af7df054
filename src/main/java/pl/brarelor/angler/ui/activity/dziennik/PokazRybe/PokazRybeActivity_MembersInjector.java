/*
 * Dagger members injector for PokazRybeActivity. create keeps an API provider and a UserStorage
 * provider. injectMembers takes one value from each and writes the activity's api and userStorage
 * fields directly. The static injectApi and injectUserStorage set only their own field from the
 * provider given.
 */
package pl.brarelor.angler.ui.activity.dziennik.PokazRybe;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class PokazRybeActivity_MembersInjector implements MembersInjector<PokazRybeActivity> {
  private final Provider<API> apiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public PokazRybeActivity_MembersInjector(Provider<API> apiProvider, Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<PokazRybeActivity> create(Provider<API> apiProvider, Provider<UserStorage> userStorageProvider) {
    return new PokazRybeActivity_MembersInjector(apiProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(PokazRybeActivity instance) {
    // A null activity fails at once, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectApi(PokazRybeActivity instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectUserStorage(PokazRybeActivity instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
