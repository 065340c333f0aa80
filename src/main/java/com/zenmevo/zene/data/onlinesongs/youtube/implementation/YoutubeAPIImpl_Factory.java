/*
 * Supplies YoutubeAPIImpl objects through Dagger's Factory interface. The constructor, or the
 * create() alias, stores four providers. Each get() asks every provider for its value and hands
 * the four results to newInstance, in the constructor's parameter order, and newInstance calls the
 * YoutubeAPIImpl constructor. Nothing is cached here, so whether two calls share an instance
 * depends only on how the providers passed in are scoped.
 */
package com.zenmevo.zene.data.onlinesongs.youtube.implementation;

import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigInterface;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap.YoutubeScrapInterface;
import com.zenmevo.zene.data.onlinesongs.youtube.YoutubeAPIService;
import com.zenmevo.zene.data.onlinesongs.youtube.YoutubeMusicAPIService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YoutubeAPIImpl_Factory implements Factory<YoutubeAPIImpl> {
  private final Provider<YoutubeMusicAPIService> youtubeMusicAPIProvider;

  private final Provider<YoutubeAPIService> youtubeAPIProvider;

  private final Provider<RemoteConfigInterface> remoteConfigProvider;

  private final Provider<YoutubeScrapInterface> ytJsonScrapProvider;

  public YoutubeAPIImpl_Factory(Provider<YoutubeMusicAPIService> youtubeMusicAPIProvider,
      Provider<YoutubeAPIService> youtubeAPIProvider,
      Provider<RemoteConfigInterface> remoteConfigProvider,
      Provider<YoutubeScrapInterface> ytJsonScrapProvider) {
    this.youtubeMusicAPIProvider = youtubeMusicAPIProvider;
    this.youtubeAPIProvider = youtubeAPIProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.ytJsonScrapProvider = ytJsonScrapProvider;
  }

  @Override
  public YoutubeAPIImpl get() {
    // All four providers are read in YoutubeAPIImpl's parameter order: music service, API service,
    // remote config, then scrap interface. If any provider throws, no instance is built.
    return newInstance(youtubeMusicAPIProvider.get(), youtubeAPIProvider.get(), remoteConfigProvider.get(), ytJsonScrapProvider.get());
  }

  public static YoutubeAPIImpl_Factory create(
      Provider<YoutubeMusicAPIService> youtubeMusicAPIProvider,
      Provider<YoutubeAPIService> youtubeAPIProvider,
      Provider<RemoteConfigInterface> remoteConfigProvider,
      Provider<YoutubeScrapInterface> ytJsonScrapProvider) {
    return new YoutubeAPIImpl_Factory(youtubeMusicAPIProvider, youtubeAPIProvider, remoteConfigProvider, ytJsonScrapProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies build the object without going through
   * providers.
   */
  public static YoutubeAPIImpl newInstance(YoutubeMusicAPIService youtubeMusicAPI,
      YoutubeAPIService youtubeAPI, RemoteConfigInterface remoteConfig,
      YoutubeScrapInterface ytJsonScrap) {
    return new YoutubeAPIImpl(youtubeMusicAPI, youtubeAPI, remoteConfig, ytJsonScrap);
  }
}
