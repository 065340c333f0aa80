/*
 * Supplies YoutubeMusicAPIService from
 * RetrofitAPIModule.INSTANCE.retrofitYoutubeMusicApiService(). With no dependencies to keep, the
 * factory exists once, held in a nested class and returned by create().
 */
package com.zenmevo.zene.di;

import com.zenmevo.zene.data.onlinesongs.youtube.YoutubeMusicAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitAPIModule_RetrofitYoutubeMusicApiServiceFactory implements Factory<YoutubeMusicAPIService> {
  @Override
  public YoutubeMusicAPIService get() {
    return retrofitYoutubeMusicApiService();
  }

  public static RetrofitAPIModule_RetrofitYoutubeMusicApiServiceFactory create() {
    // Gives every caller the same stateless factory object.
    return InstanceHolder.INSTANCE;
  }

  public static YoutubeMusicAPIService retrofitYoutubeMusicApiService() {
    // Runs the module method on each get(); a null result raises a NullPointerException, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(RetrofitAPIModule.INSTANCE.retrofitYoutubeMusicApiService());
  }

  /**
   * The JVM builds INSTANCE once, on the first create() call that touches this class.
   */
  private static final class InstanceHolder {
    private static final RetrofitAPIModule_RetrofitYoutubeMusicApiServiceFactory INSTANCE = new RetrofitAPIModule_RetrofitYoutubeMusicApiServiceFactory();
  }
}
