/*
 * Fills the two @Inject fields of GdzieKupicActivity, gdzieKupicManager and userStorage, from the
 * providers it was built with. injectMembers sets both fields at once, and the two static helpers
 * set a single field each from a provider passed in.
 */
package pl.brarelor.angler.ui.nav.Dragon.GdzieKupic;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;

/**
 * Holds providers rather than instances, so the value each field receives is fetched only at
 * injection time.
 */
public final class GdzieKupicActivity_MembersInjector implements MembersInjector<GdzieKupicActivity> {
  private final Provider<GdzieKupicManager> gdzieKupicManagerProvider;

  private final Provider<UserStorage> userStorageProvider;

  public GdzieKupicActivity_MembersInjector(
      Provider<GdzieKupicManager> gdzieKupicManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    this.gdzieKupicManagerProvider = gdzieKupicManagerProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<GdzieKupicActivity> create(
      Provider<GdzieKupicManager> gdzieKupicManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    return new GdzieKupicActivity_MembersInjector(gdzieKupicManagerProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(GdzieKupicActivity instance) {
    // Rejects null up front with a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the activity gets a shared or a new manager
    // depends on the provider's scope.
    instance.gdzieKupicManager = gdzieKupicManagerProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectGdzieKupicManager(
      GdzieKupicActivity instance, Provider<GdzieKupicManager> gdzieKupicManagerProvider) {
    instance.gdzieKupicManager = gdzieKupicManagerProvider.get();
  }

  public static void injectUserStorage(
      GdzieKupicActivity instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
