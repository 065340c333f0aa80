/*
 * Exposes YoutubeAPIService by delegating to
 * RetrofitAPIModule.INSTANCE.retrofitYoutubeApiService(). Since nothing is injected, the factory
 * is one shared instance reached through create().
 */
package com.zenmevo.zene.di;

import com.zenmevo.zene.data.onlinesongs.youtube.YoutubeAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitAPIModule_RetrofitYoutubeApiServiceFactory implements Factory<YoutubeAPIService> {
  @Override
  public YoutubeAPIService get() {
    return retrofitYoutubeApiService();
  }

  public static RetrofitAPIModule_RetrofitYoutubeApiServiceFactory create() {
    // Returns the holder's lone instance each time.
    return InstanceHolder.INSTANCE;
  }

  public static YoutubeAPIService retrofitYoutubeApiService() {
    // Nothing is cached here: every get() calls the module again, and a null result throws instead
    // of being returned.
    return Preconditions.checkNotNullFromProvides(RetrofitAPIModule.INSTANCE.retrofitYoutubeApiService());
  }

  private static final class InstanceHolder {
    private static final RetrofitAPIModule_RetrofitYoutubeApiServiceFactory INSTANCE = new RetrofitAPIModule_RetrofitYoutubeApiServiceFactory();
  }
}
