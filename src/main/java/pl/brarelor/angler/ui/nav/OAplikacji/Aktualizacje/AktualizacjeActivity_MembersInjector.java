/*
 * Dagger members injector for AktualizacjeActivity. It keeps a Provider for each @Inject field and
 * copies a fresh value from each into the activity. Injection happens either all at once through
 * injectMembers or one field at a time through the static methods.
 */
package pl.brarelor.angler.ui.nav.OAplikacji.Aktualizacje;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;

public final class AktualizacjeActivity_MembersInjector implements MembersInjector<AktualizacjeActivity> {
  private final Provider<AktualizacjeManager> aktualizacjeManagerProvider;

  private final Provider<UserStorage> userStorageProvider;

  public AktualizacjeActivity_MembersInjector(
      Provider<AktualizacjeManager> aktualizacjeManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    this.aktualizacjeManagerProvider = aktualizacjeManagerProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<AktualizacjeActivity> create(
      Provider<AktualizacjeManager> aktualizacjeManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    return new AktualizacjeActivity_MembersInjector(aktualizacjeManagerProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(AktualizacjeActivity instance) {
    // A null target throws before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // aktualizacjeManager is written first and userStorage second; each provider is called once.
    instance.aktualizacjeManager = aktualizacjeManagerProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  /**
   * Leaves userStorage untouched.
   */
  public static void injectAktualizacjeManager(
      AktualizacjeActivity instance, Provider<AktualizacjeManager> aktualizacjeManagerProvider) {
    instance.aktualizacjeManager = aktualizacjeManagerProvider.get();
  }

  /**
   * Leaves aktualizacjeManager untouched.
   */
  public static void injectUserStorage(
      AktualizacjeActivity instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
