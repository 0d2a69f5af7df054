/*
 * Sets SignUpActivity's signUpManager field from a Provider by implementing Dagger's
 * MembersInjector. Each injection calls get() again, so the provider's scope decides whether
 * activities share one manager or get new ones.
 */
package pl.brarelor.angler.ui.activity.Auth.SignUp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<SignUpManager> signUpManagerProvider;

  public SignUpActivity_MembersInjector(Provider<SignUpManager> signUpManagerProvider) {
    this.signUpManagerProvider = signUpManagerProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<SignUpManager> signUpManagerProvider) {
    return new SignUpActivity_MembersInjector(signUpManagerProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.signUpManager = signUpManagerProvider.get();
  }

  /**
   * Static variant that does the same assignment without the null check.
   */
  public static void injectSignUpManager(
      SignUpActivity instance, Provider<SignUpManager> signUpManagerProvider) {
    instance.signUpManager = signUpManagerProvider.get();
  }
}
