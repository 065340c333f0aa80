/*
 * Creates PlaylistAlbumViewModel for Dagger from three providers: YouTube, the Room database
 * interface and remote config. The providers are stored at construction. get resolves each one
 * once per call and passes the results to newInstance, which invokes the constructor in the same
 * argument order.
 */
package com.zenmevo.zene.viewmodel;

import com.zenmevo.zene.data.db.impl.RoomDBInterface;
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigInterface;
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistAlbumViewModel_Factory implements Factory<PlaylistAlbumViewModel> {
  private final Provider<YoutubeAPIImplInterface> youtubeAPIProvider;

  private final Provider<RoomDBInterface> roomDbProvider;

  private final Provider<RemoteConfigInterface> remoteConfigProvider;

  public PlaylistAlbumViewModel_Factory(Provider<YoutubeAPIImplInterface> youtubeAPIProvider,
      Provider<RoomDBInterface> roomDbProvider,
      Provider<RemoteConfigInterface> remoteConfigProvider) {
    this.youtubeAPIProvider = youtubeAPIProvider;
    this.roomDbProvider = roomDbProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Each call resolves all three providers anew and constructs a new view model, so nothing is
   * cached here. Any reuse comes from the providers' own scopes.
   */
  @Override
  public PlaylistAlbumViewModel get() {
    return newInstance(youtubeAPIProvider.get(), roomDbProvider.get(), remoteConfigProvider.get());
  }

  public static PlaylistAlbumViewModel_Factory create(
      Provider<YoutubeAPIImplInterface> youtubeAPIProvider,
      Provider<RoomDBInterface> roomDbProvider,
      Provider<RemoteConfigInterface> remoteConfigProvider) {
    return new PlaylistAlbumViewModel_Factory(youtubeAPIProvider, roomDbProvider, remoteConfigProvider);
  }

  /**
   * Usable directly when the three dependencies are already in hand, bypassing providers.
   */
  public static PlaylistAlbumViewModel newInstance(YoutubeAPIImplInterface youtubeAPI,
      RoomDBInterface roomDb, RemoteConfigInterface remoteConfig) {
    return new PlaylistAlbumViewModel(youtubeAPI, roomDb, remoteConfig);
  }
}
