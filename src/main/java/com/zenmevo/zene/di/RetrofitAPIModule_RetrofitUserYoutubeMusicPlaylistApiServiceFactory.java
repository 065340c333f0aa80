/*
 * Provides YoutubeMusicPlaylistService by calling
 * RetrofitAPIModule.INSTANCE.retrofitUserYoutubeMusicPlaylistApiService(). The factory has no
 * inputs, so one stateless instance held in a nested class serves every request.
 */
package com.zenmevo.zene.di;

import com.zenmevo.zene.data.onlinesongs.youtube.YoutubeMusicPlaylistService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitAPIModule_RetrofitUserYoutubeMusicPlaylistApiServiceFactory implements Factory<YoutubeMusicPlaylistService> {
  @Override
  public YoutubeMusicPlaylistService get() {
    return retrofitUserYoutubeMusicPlaylistApiService();
  }

  public static RetrofitAPIModule_RetrofitUserYoutubeMusicPlaylistApiServiceFactory create() {
    // Returns the single shared factory; repeated create() calls allocate nothing new.
    return InstanceHolder.INSTANCE;
  }

  public static YoutubeMusicPlaylistService retrofitUserYoutubeMusicPlaylistApiService() {
    // Invoked by every get(), so the module is asked each time, and a null result from it is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RetrofitAPIModule.INSTANCE.retrofitUserYoutubeMusicPlaylistApiService());
  }

  /**
   * The nested class defers creation of INSTANCE until the first create() call.
   */
  private static final class InstanceHolder {
    private static final RetrofitAPIModule_RetrofitUserYoutubeMusicPlaylistApiServiceFactory INSTANCE = new RetrofitAPIModule_RetrofitUserYoutubeMusicPlaylistApiServiceFactory();
  }
}
