/*
 * Hands out SpotifyAPIService via RetrofitAPIModule.INSTANCE.retrofitSpotifyApiService(). The
 * factory has no providers to store, so a single instance held in a nested class answers every
 * create().
 */
package com.zenmevo.zene.di;

import com.zenmevo.zene.data.onlinesongs.spotify.music.SpotifyAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitAPIModule_RetrofitSpotifyApiServiceFactory implements Factory<SpotifyAPIService> {
  @Override
  public SpotifyAPIService get() {
    return retrofitSpotifyApiService();
  }

  public static RetrofitAPIModule_RetrofitSpotifyApiServiceFactory create() {
    // Returns the holder's instance instead of constructing a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static SpotifyAPIService retrofitSpotifyApiService() {
    // Calls the module on each get() with no caching in this class, and turns a null result into
    // an exception.
    return Preconditions.checkNotNullFromProvides(RetrofitAPIModule.INSTANCE.retrofitSpotifyApiService());
  }

  private static final class InstanceHolder {
    private static final RetrofitAPIModule_RetrofitSpotifyApiServiceFactory INSTANCE = new RetrofitAPIModule_RetrofitSpotifyApiServiceFactory();
  }
}
