/*
 * Builds PlayerServiceAction objects from three providers: an ExoPlayer, a song downloader and a
 * Last.fm implementation. get fetches one value from each provider and passes the three to the
 * static newInstance, which hands them straight to the constructor. No instance is cached here, so
 * every get call creates a new action object.
 */
package com.zenmevo.zene.service.player.playeractions;

import androidx.media3.exoplayer.ExoPlayer;

import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderInterface;
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImplInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerServiceAction_Factory implements Factory<PlayerServiceAction> {
  private final Provider<ExoPlayer> playerProvider;

  private final Provider<SongDownloaderInterface> songDownloaderProvider;

  private final Provider<LastFMImplInterface> lastFMProvider;

  public PlayerServiceAction_Factory(Provider<ExoPlayer> playerProvider,
      Provider<SongDownloaderInterface> songDownloaderProvider,
      Provider<LastFMImplInterface> lastFMProvider) {
    this.playerProvider = playerProvider;
    this.songDownloaderProvider = songDownloaderProvider;
    this.lastFMProvider = lastFMProvider;
  }

  @Override
  public PlayerServiceAction get() {
    // Providers are queried in the order player, downloader, Last.fm, matching the constructor's
    // parameter order.
    return newInstance(playerProvider.get(), songDownloaderProvider.get(), lastFMProvider.get());
  }

  public static PlayerServiceAction_Factory create(Provider<ExoPlayer> playerProvider,
      Provider<SongDownloaderInterface> songDownloaderProvider,
      Provider<LastFMImplInterface> lastFMProvider) {
    return new PlayerServiceAction_Factory(playerProvider, songDownloaderProvider, lastFMProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies create an action directly, bypassing
   * the providers.
   */
  public static PlayerServiceAction newInstance(ExoPlayer player,
      SongDownloaderInterface songDownloader, LastFMImplInterface lastFM) {
    return new PlayerServiceAction(player, songDownloader, lastFM);
  }
}
