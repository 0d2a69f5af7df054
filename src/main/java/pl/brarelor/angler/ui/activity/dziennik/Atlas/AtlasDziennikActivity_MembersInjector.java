/*
 * Dagger members injector for AtlasDziennikActivity. injectMembers sets atlasDziennikManager and
 * then userStorage from their providers. The two static methods set one field each from the
 * provider they are given.
 */
package pl.brarelor.angler.ui.activity.dziennik.Atlas;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;

public final class AtlasDziennikActivity_MembersInjector implements MembersInjector<AtlasDziennikActivity> {
  private final Provider<AtlasDziennikManager> atlasDziennikManagerProvider;

  private final Provider<UserStorage> userStorageProvider;

  public AtlasDziennikActivity_MembersInjector(
      Provider<AtlasDziennikManager> atlasDziennikManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    this.atlasDziennikManagerProvider = atlasDziennikManagerProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<AtlasDziennikActivity> create(
      Provider<AtlasDziennikManager> atlasDziennikManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    return new AtlasDziennikActivity_MembersInjector(atlasDziennikManagerProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(AtlasDziennikActivity instance) {
    // A null target throws before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again; whether the objects are shared depends on how the
    // providers are bound.
    instance.atlasDziennikManager = atlasDziennikManagerProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectAtlasDziennikManager(
      AtlasDziennikActivity instance, Provider<AtlasDziennikManager> atlasDziennikManagerProvider) {
    // Changes only the manager field, leaving userStorage untouched.
    instance.atlasDziennikManager = atlasDziennikManagerProvider.get();
  }

  public static void injectUserStorage(
      AtlasDziennikActivity instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
