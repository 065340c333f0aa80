/*
 * Fills the zeneAPI field of an AppFirebaseMessagingService that already exists. The create method
 * wraps a Provider, injectMembers takes one ZeneAPIImpl from it and hands it to injectZeneAPI,
 * which writes the field directly.
 */
package com.zenmevo.zene.service;

import com.zenmevo.zene.data.api.ZeneAPIImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppFirebaseMessagingService_MembersInjector implements MembersInjector<AppFirebaseMessagingService> {
  private final Provider<ZeneAPIImpl> zeneAPIProvider;

  public AppFirebaseMessagingService_MembersInjector(Provider<ZeneAPIImpl> zeneAPIProvider) {
    this.zeneAPIProvider = zeneAPIProvider;
  }

  public static MembersInjector<AppFirebaseMessagingService> create(
      Provider<ZeneAPIImpl> zeneAPIProvider) {
    return new AppFirebaseMessagingService_MembersInjector(zeneAPIProvider);
  }

  @Override
  public void injectMembers(AppFirebaseMessagingService instance) {
    // The Provider is asked on every injection, so whether services share one ZeneAPIImpl depends
    // on how that Provider is scoped.
    injectZeneAPI(instance, zeneAPIProvider.get());
  }

  public static void injectZeneAPI(AppFirebaseMessagingService instance, ZeneAPIImpl zeneAPI) {
    instance.zeneAPI = zeneAPI;
  }
}
