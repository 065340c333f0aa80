/*
 * Supplies SpotifyUsersAPIService by forwarding to
 * RetrofitAPIModule.INSTANCE.retrofitSpotifyUsersApiService(). It has no dependencies, so create()
 * always returns one shared, lazily built factory object.
 */
package com.zenmevo.zene.di;

import com.zenmevo.zene.data.onlinesongs.spotify.users.SpotifyUsersAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitAPIModule_RetrofitSpotifyUsersApiServiceFactory implements Factory<SpotifyUsersAPIService> {
  @Override
  public SpotifyUsersAPIService get() {
    return retrofitSpotifyUsersApiService();
  }

  public static RetrofitAPIModule_RetrofitSpotifyUsersApiServiceFactory create() {
    // Reuses the holder's single instance across all callers.
    return InstanceHolder.INSTANCE;
  }

  public static SpotifyUsersAPIService retrofitSpotifyUsersApiService() {
    // Each request runs the module method again; a null return throws NullPointerException instead
    // of being injected.
    return Preconditions.checkNotNullFromProvides(RetrofitAPIModule.INSTANCE.retrofitSpotifyUsersApiService());
  }

  /**
   * Initialized by the JVM once, when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final RetrofitAPIModule_RetrofitSpotifyUsersApiServiceFactory INSTANCE = new RetrofitAPIModule_RetrofitSpotifyUsersApiServiceFactory();
  }
}
