/*
 * Creates ZeneViewModel objects from a Provider of ZeneAPIInterface. Each get resolves that
 * dependency and passes it to newInstance, which calls the constructor, so every call returns a
 * new ZeneViewModel.
 */
package com.zenmevo.zene.viewmodel;

import com.zenmevo.zene.data.api.zene.ZeneAPIInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZeneViewModel_Factory implements Factory<ZeneViewModel> {
  private final Provider<ZeneAPIInterface> zeneAPIProvider;

  public ZeneViewModel_Factory(Provider<ZeneAPIInterface> zeneAPIProvider) {
    this.zeneAPIProvider = zeneAPIProvider;
  }

  @Override
  public ZeneViewModel get() {
    return newInstance(zeneAPIProvider.get());
  }

  public static ZeneViewModel_Factory create(Provider<ZeneAPIInterface> zeneAPIProvider) {
    return new ZeneViewModel_Factory(zeneAPIProvider);
  }

  /**
   * This path skips the Provider for callers that already hold a ZeneAPIInterface.
   */
  public static ZeneViewModel newInstance(ZeneAPIInterface zapii) {
    return new ZeneViewModel(zapii);
  }
}
