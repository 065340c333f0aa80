/*
 * Builds a HomeNavViewModel from a single remote-config dependency. create or the constructor
 * stores its provider, and each get resolves it and passes the result to newInstance.
 */
package com.zenmevo.zene.viewmodel;

import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeNavViewModel_Factory implements Factory<HomeNavViewModel> {
  private final Provider<RemoteConfigInterface> remoteConfigProvider;

  public HomeNavViewModel_Factory(Provider<RemoteConfigInterface> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public HomeNavViewModel get() {
    // The provider is queried on every call, so each view model gets whatever instance that
    // provider's scope yields. This factory caches nothing.
    return newInstance(remoteConfigProvider.get());
  }

  public static HomeNavViewModel_Factory create(
      Provider<RemoteConfigInterface> remoteConfigProvider) {
    return new HomeNavViewModel_Factory(remoteConfigProvider);
  }

  public static HomeNavViewModel newInstance(RemoteConfigInterface remoteConfig) {
    return new HomeNavViewModel(remoteConfig);
  }
}
