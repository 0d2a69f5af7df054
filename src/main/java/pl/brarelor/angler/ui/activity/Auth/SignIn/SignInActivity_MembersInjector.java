/*
 * Dagger member injector for SignInActivity. injectMembers takes one UserStorage and one
 * SignInManager from their providers and writes them into the activity's package-private fields,
 * which therefore cannot be private. Each static inject method sets a single field the same way.
 */
package pl.brarelor.angler.ui.activity.Auth.SignIn;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;

public final class SignInActivity_MembersInjector
    implements MembersInjector<SignInActivity> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<SignInManager> signInManagerProvider;

  public SignInActivity_MembersInjector(
      Provider<UserStorage> userStorageProvider,
      Provider<SignInManager> signInManagerProvider) {
    this.userStorageProvider = userStorageProvider;
    this.signInManagerProvider = signInManagerProvider;
  }

  public static MembersInjector<SignInActivity> create(
      Provider<UserStorage> userStorageProvider,
      Provider<SignInManager> signInManagerProvider) {
    return new SignInActivity_MembersInjector(
        userStorageProvider, signInManagerProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userStorage = userStorageProvider.get();
    instance.signInManager = signInManagerProvider.get();
  }

  public static void injectUserStorage(
      SignInActivity instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectSignInManager(
      SignInActivity instance, Provider<SignInManager> signInManagerProvider) {
    instance.signInManager = signInManagerProvider.get();
  }
}
