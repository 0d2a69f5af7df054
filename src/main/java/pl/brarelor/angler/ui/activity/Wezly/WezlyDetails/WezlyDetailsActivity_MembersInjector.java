/*
 * Fills the two @Inject fields of WezlyDetailsActivity from Dagger providers. injectMembers sets
 * both fields at once, and the static helpers set one field each. Each value comes from a fresh
 * provider get() call, so whether instances are shared depends on the providers' bindings.
 */
package pl.brarelor.angler.ui.activity.Wezly.WezlyDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;

public final class WezlyDetailsActivity_MembersInjector implements MembersInjector<WezlyDetailsActivity> {
  private final Provider<WezlyDetailsManager> wezlyDetailsManagerProvider;

  private final Provider<UserStorage> userStorageProvider;

  public WezlyDetailsActivity_MembersInjector(
      Provider<WezlyDetailsManager> wezlyDetailsManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    this.wezlyDetailsManagerProvider = wezlyDetailsManagerProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<WezlyDetailsActivity> create(
      Provider<WezlyDetailsManager> wezlyDetailsManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    return new WezlyDetailsActivity_MembersInjector(
        wezlyDetailsManagerProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(WezlyDetailsActivity instance) {
    // Fails fast on a null target instead of failing later at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private, so this class has to stay in the activity's package.
    instance.wezlyDetailsManager = wezlyDetailsManagerProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  /**
   * These static helpers set a single field, for callers that inject the fields one at a time.
   */
  public static void injectWezlyDetailsManager(
      WezlyDetailsActivity instance,
      Provider<WezlyDetailsManager> wezlyDetailsManagerProvider) {
    instance.wezlyDetailsManager = wezlyDetailsManagerProvider.get();
  }

  public static void injectUserStorage(
      WezlyDetailsActivity instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
