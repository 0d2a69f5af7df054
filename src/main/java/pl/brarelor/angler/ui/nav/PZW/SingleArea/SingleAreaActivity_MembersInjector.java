/*
 * Assigns the activity's singleAreaManager field from a Provider during Dagger member injection.
 * injectMembers rejects a null instance with NullPointerException, while the static
 * injectSingleAreaManager assigns the field without that check. Each call asks the provider again,
 * so whether activities share one manager depends on how that provider is bound.
 */
package pl.brarelor.angler.ui.nav.PZW.SingleArea;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleAreaActivity_MembersInjector implements MembersInjector<SingleAreaActivity> {
  private final Provider<SingleAreaManager> singleAreaManagerProvider;

  public SingleAreaActivity_MembersInjector(Provider<SingleAreaManager> singleAreaManagerProvider) {
    this.singleAreaManagerProvider = singleAreaManagerProvider;
  }

  public static MembersInjector<SingleAreaActivity> create(
      Provider<SingleAreaManager> singleAreaManagerProvider) {
    return new SingleAreaActivity_MembersInjector(singleAreaManagerProvider);
  }

  @Override
  public void injectMembers(SingleAreaActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.singleAreaManager = singleAreaManagerProvider.get();
  }

  public static void injectSingleAreaManager(SingleAreaActivity instance,
      Provider<SingleAreaManager> singleAreaManagerProvider) {
    instance.singleAreaManager = singleAreaManagerProvider.get();
  }
}
