/*
 * Dagger factory for ZeneAPIService. The holder class creates one shared factory instance the
 * first time create is called. Every get goes back to RetrofitAPI.INSTANCE and throws when it
 * returns null.
 */
package com.zenmevo.zene.di;

import com.zenmevo.zene.data.api.zene.ZeneAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitAPI_ZeneAPIServiceFactory implements Factory<ZeneAPIService> {
  @Override
  public ZeneAPIService get() {
    return zeneAPIService();
  }

  public static RetrofitAPI_ZeneAPIServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZeneAPIService zeneAPIService() {
    return Preconditions.<ZeneAPIService>checkNotNullFromProvides(RetrofitAPI.INSTANCE.zeneAPIService());
  }

  private static final class InstanceHolder {
    private static final RetrofitAPI_ZeneAPIServiceFactory INSTANCE = new RetrofitAPI_ZeneAPIServiceFactory();
  }
}
