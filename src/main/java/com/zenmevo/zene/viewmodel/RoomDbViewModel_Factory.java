/*
 * Builds RoomDbViewModel for Dagger from two providers, the Room database interface and YouTube.
 * create or the constructor stores them, and get resolves both and passes them to newInstance,
 * which calls the constructor in that order.
 */
package com.zenmevo.zene.viewmodel;

import com.zenmevo.zene.data.db.impl.RoomDBInterface;
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomDbViewModel_Factory implements Factory<RoomDbViewModel> {
  private final Provider<RoomDBInterface> roomDBImplProvider;

  private final Provider<YoutubeAPIImplInterface> youtubeAPIImplProvider;

  public RoomDbViewModel_Factory(Provider<RoomDBInterface> roomDBImplProvider,
      Provider<YoutubeAPIImplInterface> youtubeAPIImplProvider) {
    this.roomDBImplProvider = roomDBImplProvider;
    this.youtubeAPIImplProvider = youtubeAPIImplProvider;
  }

  /**
   * Both providers are resolved on every call, and a new RoomDbViewModel is returned each time. A
   * failing provider aborts creation.
   */
  @Override
  public RoomDbViewModel get() {
    return newInstance(roomDBImplProvider.get(), youtubeAPIImplProvider.get());
  }

  public static RoomDbViewModel_Factory create(Provider<RoomDBInterface> roomDBImplProvider,
      Provider<YoutubeAPIImplInterface> youtubeAPIImplProvider) {
    return new RoomDbViewModel_Factory(roomDBImplProvider, youtubeAPIImplProvider);
  }

  public static RoomDbViewModel newInstance(RoomDBInterface roomDBImpl,
      YoutubeAPIImplInterface youtubeAPIImpl) {
    return new RoomDbViewModel(roomDBImpl, youtubeAPIImpl);
  }
}
