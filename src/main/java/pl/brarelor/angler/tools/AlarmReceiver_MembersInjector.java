/*
 * Sets the userStorage and api fields of an AlarmReceiver from their providers, which is why those
 * fields are package-visible and not private. create only wraps the two providers. injectMembers
 * rejects a null instance with a NullPointerException before any field is touched.
 */
package pl.brarelor.angler.tools;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<API> apiProvider;

  public AlarmReceiver_MembersInjector(
      Provider<UserStorage> userStorageProvider, Provider<API> apiProvider) {
    this.userStorageProvider = userStorageProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<AlarmReceiver> create(
      Provider<UserStorage> userStorageProvider, Provider<API> apiProvider) {
    return new AlarmReceiver_MembersInjector(userStorageProvider, apiProvider);
  }

  @Override
  public void injectMembers(AlarmReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again at each injection, so whether two receivers share one
    // UserStorage depends on that provider's scope.
    instance.userStorage = userStorageProvider.get();
    instance.api = apiProvider.get();
  }
}
