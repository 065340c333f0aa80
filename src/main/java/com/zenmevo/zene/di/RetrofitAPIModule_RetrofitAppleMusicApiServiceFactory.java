/*
 * Hands out the AppleMusicAPIService built by
 * RetrofitAPIModule.INSTANCE.retrofitAppleMusicApiService(). The factory needs no inputs, so a
 * single stateless instance is shared by all callers.
 */
package com.zenmevo.zene.di;

import com.zenmevo.zene.data.onlinesongs.applemusic.AppleMusicAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitAPIModule_RetrofitAppleMusicApiServiceFactory implements Factory<AppleMusicAPIService> {
  @Override
  public AppleMusicAPIService get() {
    return retrofitAppleMusicApiService();
  }

  public static RetrofitAPIModule_RetrofitAppleMusicApiServiceFactory create() {
    // Reuses the holder's lone instance rather than allocating a new factory per request.
    return InstanceHolder.INSTANCE;
  }

  public static AppleMusicAPIService retrofitAppleMusicApiService() {
    // Each call re-invokes the module method; a null result throws NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(RetrofitAPIModule.INSTANCE.retrofitAppleMusicApiService());
  }

  private static final class InstanceHolder {
    private static final RetrofitAPIModule_RetrofitAppleMusicApiServiceFactory INSTANCE = new RetrofitAPIModule_RetrofitAppleMusicApiServiceFactory();
  }
}
