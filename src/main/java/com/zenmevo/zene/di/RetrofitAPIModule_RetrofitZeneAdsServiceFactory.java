/*
 * Supplies a RemoteConfigService to the dependency graph by calling retrofitZeneAdsService on the
 * shared RetrofitAPIModule instance. The factory holds no state, so one instance, reached through
 * create(), serves every caller.
 */
package com.zenmevo.zene.di;

import com.zenmevo.zene.data.onlinesongs.config.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitAPIModule_RetrofitZeneAdsServiceFactory implements Factory<RemoteConfigService> {
  @Override
  public RemoteConfigService get() {
    return retrofitZeneAdsService();
  }

  public static RetrofitAPIModule_RetrofitZeneAdsServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigService retrofitZeneAdsService() {
    // A null from the module method is turned into a NullPointerException here rather than being
    // passed on to the injection site.
    return Preconditions.checkNotNullFromProvides(RetrofitAPIModule.INSTANCE.retrofitZeneAdsService());
  }

  private static final class InstanceHolder {
    private static final RetrofitAPIModule_RetrofitZeneAdsServiceFactory INSTANCE = new RetrofitAPIModule_RetrofitZeneAdsServiceFactory();
  }
}
