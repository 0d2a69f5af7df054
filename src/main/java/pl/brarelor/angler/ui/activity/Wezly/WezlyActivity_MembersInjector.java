/*
 * Fills the two @Inject fields of WezlyActivity from providers. injectMembers sets both, and each
 * static helper sets one. A provider is asked for a value on every injection, so whether the
 * activity gets a shared or a new WezlyManager depends on the provider supplied.
 */
package pl.brarelor.angler.ui.activity.Wezly;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;

public final class WezlyActivity_MembersInjector implements MembersInjector<WezlyActivity> {
  private final Provider<WezlyManager> wezlyManagerProvider;

  private final Provider<UserStorage> userStorageProvider;

  public WezlyActivity_MembersInjector(Provider<WezlyManager> wezlyManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    this.wezlyManagerProvider = wezlyManagerProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<WezlyActivity> create(Provider<WezlyManager> wezlyManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    return new WezlyActivity_MembersInjector(wezlyManagerProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(WezlyActivity instance) {
    // Fails with a clear message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private in WezlyActivity, so this class has to sit in the same
    // package to assign them.
    instance.wezlyManager = wezlyManagerProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectWezlyManager(WezlyActivity instance,
      Provider<WezlyManager> wezlyManagerProvider) {
    instance.wezlyManager = wezlyManagerProvider.get();
  }

  public static void injectUserStorage(WezlyActivity instance,
      Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
