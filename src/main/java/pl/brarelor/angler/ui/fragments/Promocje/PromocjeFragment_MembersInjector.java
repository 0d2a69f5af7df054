/*
 * Fills the injected fields of PromocjeFragment from Dagger providers, calling get() on each
 * provider at every injection. injectMembers sets both fields at once and rejects a null instance,
 * while each static method sets a single field.
 */
package pl.brarelor.angler.ui.fragments.Promocje;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;

public final class PromocjeFragment_MembersInjector
    implements MembersInjector<PromocjeFragment> {
  private final Provider<PromocjeManager> promocjeManagerProvider;
  private final Provider<UserStorage> userStorageProvider;

  public PromocjeFragment_MembersInjector(
      Provider<PromocjeManager> promocjeManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    this.promocjeManagerProvider = promocjeManagerProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<PromocjeFragment> create(
      Provider<PromocjeManager> promocjeManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    return new PromocjeFragment_MembersInjector(promocjeManagerProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(PromocjeFragment instance) {
    if (instance == null) {
      // Fails before any provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because these fields are not private in the fragment.
    instance.promocjeManager = promocjeManagerProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectPromocjeManager(
      PromocjeFragment instance, Provider<PromocjeManager> promocjeManagerProvider) {
    instance.promocjeManager = promocjeManagerProvider.get();
  }

  public static void injectUserStorage(
      PromocjeFragment instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
