/*
 * Produces YoutubeMusicPlaylistImpl objects for Dagger. The constructor keeps two providers, one
 * for the playlist service and one for the remote config. get() reads both and passes them to
 * newInstance, which calls the YoutubeMusicPlaylistImpl constructor, and create() is a static
 * alias for the constructor.
 */
package com.zenmevo.zene.data.onlinesongs.youtube.implementation.userplaylist;

import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigInterface;
import com.zenmevo.zene.data.onlinesongs.youtube.YoutubeMusicPlaylistService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YoutubeMusicPlaylistImpl_Factory implements Factory<YoutubeMusicPlaylistImpl> {
  private final Provider<YoutubeMusicPlaylistService> youtubeMusicProvider;

  private final Provider<RemoteConfigInterface> remoteConfigProvider;

  public YoutubeMusicPlaylistImpl_Factory(
      Provider<YoutubeMusicPlaylistService> youtubeMusicProvider,
      Provider<RemoteConfigInterface> remoteConfigProvider) {
    this.youtubeMusicProvider = youtubeMusicProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public YoutubeMusicPlaylistImpl get() {
    // Both providers are read on every call, so this class never reuses an instance itself; any
    // sharing comes from the providers' own scope.
    return newInstance(youtubeMusicProvider.get(), remoteConfigProvider.get());
  }

  public static YoutubeMusicPlaylistImpl_Factory create(
      Provider<YoutubeMusicPlaylistService> youtubeMusicProvider,
      Provider<RemoteConfigInterface> remoteConfigProvider) {
    return new YoutubeMusicPlaylistImpl_Factory(youtubeMusicProvider, remoteConfigProvider);
  }

  /**
   * Static path for building the object when both dependencies are already in hand.
   */
  public static YoutubeMusicPlaylistImpl newInstance(
      YoutubeMusicPlaylistService youtubeMusic, RemoteConfigInterface remoteConfig) {
    return new YoutubeMusicPlaylistImpl(youtubeMusic, remoteConfig);
  }
}
