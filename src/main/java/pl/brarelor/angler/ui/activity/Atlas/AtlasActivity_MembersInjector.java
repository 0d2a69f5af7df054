/*
 * Sets AtlasActivity's injected atlasManager field from a Provider. injectMembers rejects a null
 * activity with a NullPointerException, while the static injectAtlasManager does the same
 * assignment without that check.
 */
package pl.brarelor.angler.ui.activity.Atlas;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AtlasActivity_MembersInjector implements MembersInjector<AtlasActivity> {
  private final Provider<AtlasManager> atlasManagerProvider;

  public AtlasActivity_MembersInjector(Provider<AtlasManager> atlasManagerProvider) {
    this.atlasManagerProvider = atlasManagerProvider;
  }

  public static MembersInjector<AtlasActivity> create(Provider<AtlasManager> atlasManagerProvider) {
    return new AtlasActivity_MembersInjector(atlasManagerProvider);
  }

  @Override
  public void injectMembers(AtlasActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether activities share a manager depends on how
    // that provider is set up.
    instance.atlasManager = atlasManagerProvider.get();
  }

  public static void injectAtlasManager(
      AtlasActivity instance, Provider<AtlasManager> atlasManagerProvider) {
    instance.atlasManager = atlasManagerProvider.get();
  }
}
