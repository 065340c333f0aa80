/*
 * Hands out LastFMService by calling RetrofitAPIModule.INSTANCE.retrofitLastFMApiService().
 * Lacking inputs, the factory exists as one shared instance held in a nested class.
 */
package com.zenmevo.zene.di;

import com.zenmevo.zene.data.onlinesongs.lastfm.LastFMService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitAPIModule_RetrofitLastFMApiServiceFactory implements Factory<LastFMService> {
  @Override
  public LastFMService get() {
    return retrofitLastFMApiService();
  }

  public static RetrofitAPIModule_RetrofitLastFMApiServiceFactory create() {
    // Always yields the same stateless factory object.
    return InstanceHolder.INSTANCE;
  }

  public static LastFMService retrofitLastFMApiService() {
    // No result is kept between calls: each get() re-invokes the module, and a null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(RetrofitAPIModule.INSTANCE.retrofitLastFMApiService());
  }

  private static final class InstanceHolder {
    private static final RetrofitAPIModule_RetrofitLastFMApiServiceFactory INSTANCE = new RetrofitAPIModule_RetrofitLastFMApiServiceFactory();
  }
}
