/*
 * Sets the api field of a LowiskaActivity from a Provider of API, reading a value from the
 * provider on each injection.
 */
package pl.brarelor.angler.ui.activity.Lowiska;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.api.API;

public final class LowiskaActivity_MembersInjector implements MembersInjector<LowiskaActivity> {
  private final Provider<API> apiProvider;

  public LowiskaActivity_MembersInjector(Provider<API> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<LowiskaActivity> create(Provider<API> apiProvider) {
    return new LowiskaActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(LowiskaActivity instance) {
    // injectMembers rejects a null activity with a NullPointerException; the static injectApi
    // below skips that check and sets the field directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }

  public static void injectApi(LowiskaActivity instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }
}
