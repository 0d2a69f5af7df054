/*
 * Assigns the activity's regulaminyManager field from a Provider during Dagger member injection.
 * injectMembers rejects a null instance with NullPointerException, while the static
 * injectRegulaminyManager assigns the field without that check. Each call asks the provider again,
 * so whether activities share one manager depends on how that provider is bound.
 */
package pl.brarelor.angler.ui.nav.PZW.Regulaminy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegulaminyActivity_MembersInjector implements MembersInjector<RegulaminyActivity> {
  private final Provider<RegulaminyManager> regulaminyManagerProvider;

  public RegulaminyActivity_MembersInjector(Provider<RegulaminyManager> regulaminyManagerProvider) {
    this.regulaminyManagerProvider = regulaminyManagerProvider;
  }

  public static MembersInjector<RegulaminyActivity> create(
      Provider<RegulaminyManager> regulaminyManagerProvider) {
    return new RegulaminyActivity_MembersInjector(regulaminyManagerProvider);
  }

  @Override
  public void injectMembers(RegulaminyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.regulaminyManager = regulaminyManagerProvider.get();
  }

  public static void injectRegulaminyManager(RegulaminyActivity instance,
      Provider<RegulaminyManager> regulaminyManagerProvider) {
    instance.regulaminyManager = regulaminyManagerProvider.get();
  }
}
