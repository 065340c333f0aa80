/*
 * Provides IpJsonService by forwarding to RetrofitAPIModule.INSTANCE.retrofitIpJsonService(). The
 * factory carries no state, so a single instance created on first use answers every create().
 */
package com.zenmevo.zene.di;

import com.zenmevo.zene.data.onlinesongs.ip.IpJsonService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitAPIModule_RetrofitIpJsonServiceFactory implements Factory<IpJsonService> {
  @Override
  public IpJsonService get() {
    return retrofitIpJsonService();
  }

  public static RetrofitAPIModule_RetrofitIpJsonServiceFactory create() {
    // Gives back the holder's one instance instead of constructing a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static IpJsonService retrofitIpJsonService() {
    // Invoked on each get(); if the module returns null, this throws rather than passing null
    // along.
    return Preconditions.checkNotNullFromProvides(RetrofitAPIModule.INSTANCE.retrofitIpJsonService());
  }

  private static final class InstanceHolder {
    private static final RetrofitAPIModule_RetrofitIpJsonServiceFactory INSTANCE = new RetrofitAPIModule_RetrofitIpJsonServiceFactory();
  }
}
