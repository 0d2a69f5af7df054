/*
 * Fills LowiskaFragment's two @Inject fields from providers, either both at once through
 * injectMembers or one at a time through the static methods. Every assignment takes a new get()
 * from its provider, so whether instances are shared depends on how each provider is scoped.
 */
package pl.brarelor.angler.ui.fragments.lowiska;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;

public final class LowiskaFragment_MembersInjector implements MembersInjector<LowiskaFragment> {
  private final Provider<LowiskaManager> lowiskaManagerProvider;

  private final Provider<UserStorage> userStorageProvider;

  public LowiskaFragment_MembersInjector(
      Provider<LowiskaManager> lowiskaManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    this.lowiskaManagerProvider = lowiskaManagerProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<LowiskaFragment> create(
      Provider<LowiskaManager> lowiskaManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    return new LowiskaFragment_MembersInjector(lowiskaManagerProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(LowiskaFragment instance) {
    // A null instance is rejected before either field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lowiskaManager = lowiskaManagerProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectLowiskaManager(
      LowiskaFragment instance, Provider<LowiskaManager> lowiskaManagerProvider) {
    // No null check here, so a null instance fails with a NullPointerException at the field
    // assignment.
    instance.lowiskaManager = lowiskaManagerProvider.get();
  }

  public static void injectUserStorage(
      LowiskaFragment instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
