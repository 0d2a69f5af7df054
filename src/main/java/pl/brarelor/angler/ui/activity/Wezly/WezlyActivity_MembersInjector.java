package pl.brarelor.angler.ui.activity.Wezly;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;

public final class WezlyActivity_MembersInjector implements MembersInjector<WezlyActivity> {
  private final Provider<WezlyManager> atlasManagerProvider;

  private final Provider<UserStorage> userStorageProvider;

  public WezlyActivity_MembersInjector(Provider<WezlyManager> atlasManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    this.atlasManagerProvider = atlasManagerProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<WezlyActivity> create(Provider<WezlyManager> atlasManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    return new WezlyActivity_MembersInjector(atlasManagerProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(WezlyActivity instance) {
    // Fails with a clear message before the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.atlasManager = atlasManagerProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  /**
   * Single-field setters that let one dependency be injected without the other.
   */
  public static void injectAtlasManager(WezlyActivity instance,
      Provider<WezlyManager> atlasManagerProvider) {
    instance.atlasManager = atlasManagerProvider.get();
  }

  public static void injectUserStorage(WezlyActivity instance,
      Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
