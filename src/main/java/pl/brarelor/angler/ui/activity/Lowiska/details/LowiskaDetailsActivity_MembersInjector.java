/*
 * Dagger members injector that sets LowiskaDetailsActivity's one @Inject field, the
 * LowiskaDetailsManager. injectMembers and the static injectLowiskaDetailsManager do the same
 * assignment; the static form takes the provider as an argument.
 */
package pl.brarelor.angler.ui.activity.Lowiska.details;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LowiskaDetailsActivity's injected manager field from a new get() on each call.
 */
public final class LowiskaDetailsActivity_MembersInjector implements MembersInjector<LowiskaDetailsActivity> {
  private final Provider<LowiskaDetailsManager> lowiskaDetailsManagerProvider;

  public LowiskaDetailsActivity_MembersInjector(
      Provider<LowiskaDetailsManager> lowiskaDetailsManagerProvider) {
    this.lowiskaDetailsManagerProvider = lowiskaDetailsManagerProvider;
  }

  public static MembersInjector<LowiskaDetailsActivity> create(
      Provider<LowiskaDetailsManager> lowiskaDetailsManagerProvider) {
    return new LowiskaDetailsActivity_MembersInjector(lowiskaDetailsManagerProvider);
  }

  @Override
  public void injectMembers(LowiskaDetailsActivity instance) {
    // A null target throws before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each call, so an activity that is recreated and injected again
    // holds whatever manager the provider supplies at that time.
    instance.lowiskaDetailsManager = lowiskaDetailsManagerProvider.get();
  }

  public static void injectLowiskaDetailsManager(LowiskaDetailsActivity instance,
      Provider<LowiskaDetailsManager> lowiskaDetailsManagerProvider) {
    instance.lowiskaDetailsManager = lowiskaDetailsManagerProvider.get();
  }
}
