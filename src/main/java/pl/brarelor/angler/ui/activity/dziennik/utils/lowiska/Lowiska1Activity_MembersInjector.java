/*
 * Dagger members injector for Lowiska1Activity. It holds one Provider per @Inject field and, on
 * injectMembers, writes a fresh get() from each into the activity's package-visible fields. The
 * static inject methods set a single field the same way.
 */
package pl.brarelor.angler.ui.activity.dziennik.utils.lowiska;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;

public final class Lowiska1Activity_MembersInjector implements MembersInjector<Lowiska1Activity> {
  private final Provider<LowiskaListaManager> lowiskaListaManagerProvider;

  private final Provider<UserStorage> userStorageProvider;

  public Lowiska1Activity_MembersInjector(
      Provider<LowiskaListaManager> lowiskaListaManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    this.lowiskaListaManagerProvider = lowiskaListaManagerProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<Lowiska1Activity> create(
      Provider<LowiskaListaManager> lowiskaListaManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    return new Lowiska1Activity_MembersInjector(lowiskaListaManagerProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(Lowiska1Activity instance) {
    // A null instance fails at once with a NullPointerException instead of failing at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection. Whether that returns a shared or a new
    // object depends on the provider's binding.
    instance.lowiskaListaManager = lowiskaListaManagerProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  /**
   * Sets only this one field, leaving userStorage as it was.
   */
  public static void injectLowiskaListaManager(
      Lowiska1Activity instance, Provider<LowiskaListaManager> lowiskaListaManagerProvider) {
    instance.lowiskaListaManager = lowiskaListaManagerProvider.get();
  }

  public static void injectUserStorage(
      Lowiska1Activity instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
