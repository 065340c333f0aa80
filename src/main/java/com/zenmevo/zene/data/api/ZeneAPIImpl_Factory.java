/*
 * Dagger factory for ZeneAPIImpl, which needs a ZeneAPIService and an IpAPIService. Callers either
 * keep a factory from create and call get, which pulls both dependencies from their providers, or
 * pass ready instances straight to newInstance.
 */
package com.zenmevo.zene.data.api;

import com.zenmevo.zene.data.api.ip.IpAPIService;
import com.zenmevo.zene.data.api.zene.ZeneAPIService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZeneAPIImpl_Factory implements Factory<ZeneAPIImpl> {
  private final Provider<ZeneAPIService> zeneAPIProvider;

  private final Provider<IpAPIService> ipAPIProvider;

  public ZeneAPIImpl_Factory(Provider<ZeneAPIService> zeneAPIProvider,
      Provider<IpAPIService> ipAPIProvider) {
    this.zeneAPIProvider = zeneAPIProvider;
    this.ipAPIProvider = ipAPIProvider;
  }

  /**
   * Builds a new ZeneAPIImpl on every call, asking both providers again each time.
   */
  @Override
  public ZeneAPIImpl get() {
    return newInstance(zeneAPIProvider.get(), ipAPIProvider.get());
  }

  public static ZeneAPIImpl_Factory create(Provider<ZeneAPIService> zeneAPIProvider,
      Provider<IpAPIService> ipAPIProvider) {
    return new ZeneAPIImpl_Factory(zeneAPIProvider, ipAPIProvider);
  }

  public static ZeneAPIImpl newInstance(ZeneAPIService zeneAPI, IpAPIService ipAPI) {
    return new ZeneAPIImpl(zeneAPI, ipAPI);
  }
}
