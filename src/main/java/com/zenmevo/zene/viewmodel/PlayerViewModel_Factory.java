/*
 * Builds PlayerViewModel instances for Dagger from five providers: subtitles scraping, YouTube,
 * the Room database interface, Last.fm and Pinterest. The constructor or create stores the
 * providers, and get pulls one value from each and hands them to newInstance. newInstance then
 * calls the PlayerViewModel constructor. The argument order at every step must match that
 * constructor's parameter order, though the five types all differ, so a swap would not compile.
 */
package com.zenmevo.zene.viewmodel;

import com.zenmevo.zene.data.db.impl.RoomDBInterface;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.subtitles.SubtitlesScrapsImplInterface;
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImplInterface;
import com.zenmevo.zene.data.onlinesongs.pinterest.implementation.PinterestAPIImplInterface;
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  /**
   * Providers are kept instead of resolved values, so each dependency is fetched only when get
   * runs. Whether that yields a fresh or shared object depends on the provider's own scope.
   */
  private final Provider<SubtitlesScrapsImplInterface> subtitlesScrapsProvider;

  private final Provider<YoutubeAPIImplInterface> youtubeAPIProvider;

  private final Provider<RoomDBInterface> roomDbProvider;

  private final Provider<LastFMImplInterface> lastFMImplProvider;

  private final Provider<PinterestAPIImplInterface> pinterestAPIProvider;

  public PlayerViewModel_Factory(Provider<SubtitlesScrapsImplInterface> subtitlesScrapsProvider,
      Provider<YoutubeAPIImplInterface> youtubeAPIProvider,
      Provider<RoomDBInterface> roomDbProvider,
      Provider<LastFMImplInterface> lastFMImplProvider,
      Provider<PinterestAPIImplInterface> pinterestAPIProvider) {
    this.subtitlesScrapsProvider = subtitlesScrapsProvider;
    this.youtubeAPIProvider = youtubeAPIProvider;
    this.roomDbProvider = roomDbProvider;
    this.lastFMImplProvider = lastFMImplProvider;
    this.pinterestAPIProvider = pinterestAPIProvider;
  }

  /**
   * Every call resolves all five providers, left to right as Java evaluates arguments, and then
   * builds a new PlayerViewModel. An exception from any provider stops creation before the
   * constructor runs.
   */
  @Override
  public PlayerViewModel get() {
    return newInstance(subtitlesScrapsProvider.get(), youtubeAPIProvider.get(), roomDbProvider.get(), lastFMImplProvider.get(), pinterestAPIProvider.get());
  }

  public static PlayerViewModel_Factory create(
      Provider<SubtitlesScrapsImplInterface> subtitlesScrapsProvider,
      Provider<YoutubeAPIImplInterface> youtubeAPIProvider,
      Provider<RoomDBInterface> roomDbProvider,
      Provider<LastFMImplInterface> lastFMImplProvider,
      Provider<PinterestAPIImplInterface> pinterestAPIProvider) {
    return new PlayerViewModel_Factory(subtitlesScrapsProvider, youtubeAPIProvider, roomDbProvider, lastFMImplProvider, pinterestAPIProvider);
  }

  /**
   * Static path for callers that already hold the five dependencies and need no providers.
   */
  public static PlayerViewModel newInstance(SubtitlesScrapsImplInterface subtitlesScraps,
      YoutubeAPIImplInterface youtubeAPI, RoomDBInterface roomDb, LastFMImplInterface lastFMImpl,
      PinterestAPIImplInterface pinterestAPI) {
    return new PlayerViewModel(subtitlesScraps, youtubeAPI, roomDb, lastFMImpl, pinterestAPI);
  }
}
