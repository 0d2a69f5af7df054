/*
 * Sets the activity's api field from a Provider, either through an instance made by create and
 * then injectMembers, or through the static injectApi. Each injection calls apiProvider.get()
 * once.
 */
package pl.brarelor.angler.ui.nav.PZW.wojewodztwa;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.api.API;

public final class WojewodztwaActivity_MembersInjector implements MembersInjector<WojewodztwaActivity> {
  private final Provider<API> apiProvider;

  public WojewodztwaActivity_MembersInjector(Provider<API> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<WojewodztwaActivity> create(Provider<API> apiProvider) {
    return new WojewodztwaActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(WojewodztwaActivity instance) {
    // A null instance fails with a descriptive NullPointerException before any field write is
    // attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }

  public static void injectApi(WojewodztwaActivity instance, Provider<API> apiProvider) {
    instance.api = apiProvider.get();
  }
}
