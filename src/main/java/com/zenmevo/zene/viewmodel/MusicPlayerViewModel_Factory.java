/*
 * Creates MusicPlayerViewModel objects from a Provider of ZeneAPIInterface. The get method
 * resolves the dependency and passes it to newInstance, which only calls the constructor, so each
 * get returns a new MusicPlayerViewModel.
 */
package com.zenmevo.zene.viewmodel;

import com.zenmevo.zene.data.api.zene.ZeneAPIInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicPlayerViewModel_Factory implements Factory<MusicPlayerViewModel> {
  private final Provider<ZeneAPIInterface> zeneAPIProvider;

  public MusicPlayerViewModel_Factory(Provider<ZeneAPIInterface> zeneAPIProvider) {
    this.zeneAPIProvider = zeneAPIProvider;
  }

  @Override
  public MusicPlayerViewModel get() {
    return newInstance(zeneAPIProvider.get());
  }

  public static MusicPlayerViewModel_Factory create(Provider<ZeneAPIInterface> zeneAPIProvider) {
    return new MusicPlayerViewModel_Factory(zeneAPIProvider);
  }

  /**
   * A caller that already holds a ZeneAPIInterface can build the view model here without a
   * Provider.
   */
  public static MusicPlayerViewModel newInstance(ZeneAPIInterface zapii) {
    return new MusicPlayerViewModel(zapii);
  }
}
