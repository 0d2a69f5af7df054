/*
 * Sets the api field of a MyFirebaseInstanceIdService from apiProvider, which is why that field is
 * package-visible. injectMembers throws a NullPointerException for a null instance before it asks
 * the provider. create only wraps the provider.
 */
package pl.brarelor.angler.tools.FCM;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.api.API;

public final class MyFirebaseInstanceIdService_MembersInjector
    implements MembersInjector<MyFirebaseInstanceIdService> {
  private final Provider<API> apiProvider;

  public MyFirebaseInstanceIdService_MembersInjector(Provider<API> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<MyFirebaseInstanceIdService> create(Provider<API> apiProvider) {
    return new MyFirebaseInstanceIdService_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(MyFirebaseInstanceIdService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }
}
