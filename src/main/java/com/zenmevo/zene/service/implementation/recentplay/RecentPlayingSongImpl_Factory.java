/*
 * Builds RecentPlayingSongImpl objects from three Dagger providers: an ExoPlayer, the
 * recent-played DAO and the YouTube API implementation. create stores the providers. get pulls one
 * value from each, in player, DAO, API order, and passes them to newInstance, which calls the
 * constructor.
 */
package com.zenmevo.zene.service.implementation.recentplay;

import androidx.media3.exoplayer.ExoPlayer;

import com.zenmevo.zene.data.db.recentplay.RecentPlayedDao;
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentPlayingSongImpl_Factory implements Factory<RecentPlayingSongImpl> {
  private final Provider<ExoPlayer> playerProvider;

  private final Provider<RecentPlayedDao> recentPlayedProvider;

  private final Provider<YoutubeAPIImplInterface> youtubeAPIProvider;

  public RecentPlayingSongImpl_Factory(Provider<ExoPlayer> playerProvider,
      Provider<RecentPlayedDao> recentPlayedProvider,
      Provider<YoutubeAPIImplInterface> youtubeAPIProvider) {
    this.playerProvider = playerProvider;
    this.recentPlayedProvider = recentPlayedProvider;
    this.youtubeAPIProvider = youtubeAPIProvider;
  }

  @Override
  public RecentPlayingSongImpl get() {
    // Nothing is cached here: every get builds a fresh RecentPlayingSongImpl, so any single shared
    // instance has to come from scoping outside this factory.
    return newInstance(playerProvider.get(), recentPlayedProvider.get(), youtubeAPIProvider.get());
  }

  public static RecentPlayingSongImpl_Factory create(Provider<ExoPlayer> playerProvider,
      Provider<RecentPlayedDao> recentPlayedProvider,
      Provider<YoutubeAPIImplInterface> youtubeAPIProvider) {
    return new RecentPlayingSongImpl_Factory(playerProvider, recentPlayedProvider, youtubeAPIProvider);
  }

  /**
   * Usable without providers, for example in tests, by passing ready objects straight to the
   * constructor.
   */
  public static RecentPlayingSongImpl newInstance(ExoPlayer player,
      RecentPlayedDao recentPlayed, YoutubeAPIImplInterface youtubeAPI) {
    return new RecentPlayingSongImpl(player, recentPlayed, youtubeAPI);
  }
}
