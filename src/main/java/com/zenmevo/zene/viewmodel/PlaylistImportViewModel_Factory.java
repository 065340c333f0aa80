/*
 * Constructs PlaylistImportViewModel for Dagger from five providers covering Spotify users, two
 * YouTube interfaces, Apple Music and the Room database interface. The providers are captured by
 * the constructor or create. get resolves each one once per call, and newInstance passes the
 * resolved values positionally to the PlaylistImportViewModel constructor.
 */
package com.zenmevo.zene.viewmodel;

import com.zenmevo.zene.data.db.impl.RoomDBInterface;
import com.zenmevo.zene.data.onlinesongs.applemusic.implementation.AppleMusicAPIImplInterface;
import com.zenmevo.zene.data.onlinesongs.spotify.users.implementation.SpotifyUsersAPIImplInterface;
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface;
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.userplaylist.YoutubeMusicPlaylistImplInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistImportViewModel_Factory implements Factory<PlaylistImportViewModel> {
  private final Provider<SpotifyUsersAPIImplInterface> spotifyUserAPIProvider;

  private final Provider<YoutubeAPIImplInterface> youtubeAPIImplProvider;

  /**
   * Holds the YoutubeMusicPlaylistImplInterface provider, which is separate from the
   * YoutubeAPIImplInterface one in youtubeAPIImplProvider. The two are passed as the constructor's
   * second and third arguments, and their different types keep them from being swapped.
   */
  private final Provider<YoutubeMusicPlaylistImplInterface> youtubeAPIProvider;

  private final Provider<AppleMusicAPIImplInterface> appleMusicAPIProvider;

  private final Provider<RoomDBInterface> roomDbProvider;

  public PlaylistImportViewModel_Factory(
      Provider<SpotifyUsersAPIImplInterface> spotifyUserAPIProvider,
      Provider<YoutubeAPIImplInterface> youtubeAPIImplProvider,
      Provider<YoutubeMusicPlaylistImplInterface> youtubeAPIProvider,
      Provider<AppleMusicAPIImplInterface> appleMusicAPIProvider,
      Provider<RoomDBInterface> roomDbProvider) {
    this.spotifyUserAPIProvider = spotifyUserAPIProvider;
    this.youtubeAPIImplProvider = youtubeAPIImplProvider;
    this.youtubeAPIProvider = youtubeAPIProvider;
    this.appleMusicAPIProvider = appleMusicAPIProvider;
    this.roomDbProvider = roomDbProvider;
  }

  /**
   * Each call pulls one value from every provider in field order and builds a new view model. If
   * any provider throws, the exception propagates and no instance is made.
   */
  @Override
  public PlaylistImportViewModel get() {
    return newInstance(spotifyUserAPIProvider.get(), youtubeAPIImplProvider.get(), youtubeAPIProvider.get(), appleMusicAPIProvider.get(), roomDbProvider.get());
  }

  public static PlaylistImportViewModel_Factory create(
      Provider<SpotifyUsersAPIImplInterface> spotifyUserAPIProvider,
      Provider<YoutubeAPIImplInterface> youtubeAPIImplProvider,
      Provider<YoutubeMusicPlaylistImplInterface> youtubeAPIProvider,
      Provider<AppleMusicAPIImplInterface> appleMusicAPIProvider,
      Provider<RoomDBInterface> roomDbProvider) {
    return new PlaylistImportViewModel_Factory(spotifyUserAPIProvider, youtubeAPIImplProvider, youtubeAPIProvider, appleMusicAPIProvider, roomDbProvider);
  }

  /**
   * Static entry for callers that already hold all five dependencies and need no providers.
   */
  public static PlaylistImportViewModel newInstance(
      SpotifyUsersAPIImplInterface spotifyUserAPI, YoutubeAPIImplInterface youtubeAPIImpl,
      YoutubeMusicPlaylistImplInterface youtubeAPI, AppleMusicAPIImplInterface appleMusicAPI,
      RoomDBInterface roomDb) {
    return new PlaylistImportViewModel(spotifyUserAPI, youtubeAPIImpl, youtubeAPI, appleMusicAPI, roomDb);
  }
}
