/*
 * Dagger members injector for DodajWypraweActivity. injectMembers sets userStorage, then
 * dodajWypraweManager, then api. Each static method sets a single field from the provider it is
 * given. The activity calls into injection at the start of onCreate, before any view listener that
 * uses these fields exists.
 */
package pl.brarelor.angler.ui.activity.dziennik.DodajWyprawe;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class DodajWypraweActivity_MembersInjector implements MembersInjector<DodajWypraweActivity> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<DodajWypraweManager> dodajWypraweManagerProvider;

  private final Provider<API> apiProvider;

  public DodajWypraweActivity_MembersInjector(
      Provider<UserStorage> userStorageProvider,
      Provider<DodajWypraweManager> dodajWypraweManagerProvider,
      Provider<API> apiProvider) {
    this.userStorageProvider = userStorageProvider;
    this.dodajWypraweManagerProvider = dodajWypraweManagerProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<DodajWypraweActivity> create(
      Provider<UserStorage> userStorageProvider,
      Provider<DodajWypraweManager> dodajWypraweManagerProvider,
      Provider<API> apiProvider) {
    return new DodajWypraweActivity_MembersInjector(
        userStorageProvider, dodajWypraweManagerProvider, apiProvider);
  }

  @Override
  public void injectMembers(DodajWypraweActivity instance) {
    if (instance == null) {
      // A null target throws before any provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userStorage = userStorageProvider.get();
    // The manager's own dependencies are resolved by whatever this provider wraps, apart from the
    // userStorage set just above.
    instance.dodajWypraweManager = dodajWypraweManagerProvider.get();
    instance.api = apiProvider.get();
  }

  public static void injectUserStorage(
      DodajWypraweActivity instance, Provider<UserStorage> userStorageProvider) {
    // Only this field changes; the manager and api keep their values.
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectDodajWypraweManager(
      DodajWypraweActivity instance, Provider<DodajWypraweManager> dodajWypraweManagerProvider) {
    // Replacing the manager after onStart would leave the old one holding the attached activity.
    instance.dodajWypraweManager = dodajWypraweManagerProvider.get();
  }

  public static void injectApi(DodajWypraweActivity instance, Provider<API> apiProvider) {
    // Only this field changes; the other two keep their values.
    instance.api = apiProvider.get();
  }
}
