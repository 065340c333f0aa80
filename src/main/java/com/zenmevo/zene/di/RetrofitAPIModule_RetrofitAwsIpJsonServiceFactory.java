/*
 * Provides AWSIpJsonService by delegating to
 * RetrofitAPIModule.INSTANCE.retrofitAwsIpJsonService(). With no dependencies to hold, the factory
 * is a lazily created singleton reached through create().
 */
package com.zenmevo.zene.di;

import com.zenmevo.zene.data.onlinesongs.ip.AWSIpJsonService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitAPIModule_RetrofitAwsIpJsonServiceFactory implements Factory<AWSIpJsonService> {
  @Override
  public AWSIpJsonService get() {
    return retrofitAwsIpJsonService();
  }

  public static RetrofitAPIModule_RetrofitAwsIpJsonServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AWSIpJsonService retrofitAwsIpJsonService() {
    // Nothing is memoized here: each get() asks the module again and rejects a null result by
    // throwing.
    return Preconditions.checkNotNullFromProvides(RetrofitAPIModule.INSTANCE.retrofitAwsIpJsonService());
  }

  /**
   * Holder class initialization defers building INSTANCE until create() first runs.
   */
  private static final class InstanceHolder {
    private static final RetrofitAPIModule_RetrofitAwsIpJsonServiceFactory INSTANCE = new RetrofitAPIModule_RetrofitAwsIpJsonServiceFactory();
  }
}
