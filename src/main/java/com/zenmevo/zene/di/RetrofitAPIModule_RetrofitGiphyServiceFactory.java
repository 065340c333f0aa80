/*
 * Supplies GiphyService from RetrofitAPIModule.INSTANCE.retrofitGiphyService(). Because the
 * factory takes no providers, every create() call returns the same stateless object.
 */
package com.zenmevo.zene.di;

import com.zenmevo.zene.data.onlinesongs.giphy.GiphyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitAPIModule_RetrofitGiphyServiceFactory implements Factory<GiphyService> {
  @Override
  public GiphyService get() {
    return retrofitGiphyService();
  }

  public static RetrofitAPIModule_RetrofitGiphyServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GiphyService retrofitGiphyService() {
    // Calls the module on every get(); a null return triggers a NullPointerException rather than
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(RetrofitAPIModule.INSTANCE.retrofitGiphyService());
  }

  /**
   * Loaded and initialized by the JVM only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final RetrofitAPIModule_RetrofitGiphyServiceFactory INSTANCE = new RetrofitAPIModule_RetrofitGiphyServiceFactory();
  }
}
