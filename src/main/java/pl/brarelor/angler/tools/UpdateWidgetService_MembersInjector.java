/*
 * Sets the api and userStorage fields of an UpdateWidgetService from their providers. The fields
 * are package-visible so that this class can write them directly. injectMembers rejects a null
 * instance with a NullPointerException, then asks each provider once, api first.
 */
package pl.brarelor.angler.tools;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class UpdateWidgetService_MembersInjector implements MembersInjector<UpdateWidgetService> {
  private final Provider<API> apiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public UpdateWidgetService_MembersInjector(
      Provider<API> apiProvider, Provider<UserStorage> userStorageProvider) {
    this.apiProvider = apiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<UpdateWidgetService> create(
      Provider<API> apiProvider, Provider<UserStorage> userStorageProvider) {
    return new UpdateWidgetService_MembersInjector(apiProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(UpdateWidgetService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again at every injection, so a new service gets whatever instance
    // each provider's scope hands out.
    instance.api = apiProvider.get();
    instance.userStorage = userStorageProvider.get();
  }
}
