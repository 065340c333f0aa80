/*
 * Builds an ArtistsViewModel from eight service dependencies, each drawn from its own Provider.
 * create wraps a set of providers in a factory, get asks every provider for a value and hands the
 * results to newInstance, and newInstance calls the ArtistsViewModel constructor directly. The
 * only state is the eight final provider references set at construction, so one factory can serve
 * any number of get calls.
 */
package com.zenmevo.zene.viewmodel;

import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderInterface;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.bing.BingScrapsInterface;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.songkick.SongKickScrapsImplInterface;
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImplInterface;
import com.zenmevo.zene.data.onlinesongs.news.implementation.GoogleNewsInterface;
import com.zenmevo.zene.data.onlinesongs.pinterest.implementation.PinterestAPIImplInterface;
import com.zenmevo.zene.data.onlinesongs.soundcloud.implementation.SoundCloudImplInterface;
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtistsViewModel_Factory implements Factory<ArtistsViewModel> {
  /**
   * Providers are held unresolved, and the same holds for the other seven fields. The provider
   * passed in, not this class, decides whether repeated get calls receive a fresh object or a
   * shared one.
   */
  private final Provider<LastFMImplInterface> lastFMImplProvider;

  private final Provider<YoutubeAPIImplInterface> youtubeAPIProvider;

  private final Provider<BingScrapsInterface> bingScrapsProvider;

  private final Provider<SoundCloudImplInterface> soundCloudProvider;

  private final Provider<SongKickScrapsImplInterface> songKickProvider;

  private final Provider<SongDownloaderInterface> songDownloaderProvider;

  private final Provider<GoogleNewsInterface> googleNewsProvider;

  private final Provider<PinterestAPIImplInterface> pinterestAPIProvider;

  public ArtistsViewModel_Factory(Provider<LastFMImplInterface> lastFMImplProvider,
      Provider<YoutubeAPIImplInterface> youtubeAPIProvider,
      Provider<BingScrapsInterface> bingScrapsProvider,
      Provider<SoundCloudImplInterface> soundCloudProvider,
      Provider<SongKickScrapsImplInterface> songKickProvider,
      Provider<SongDownloaderInterface> songDownloaderProvider,
      Provider<GoogleNewsInterface> googleNewsProvider,
      Provider<PinterestAPIImplInterface> pinterestAPIProvider) {
    // These are assignments only. No provider is invoked yet, so a factory can exist before the
    // dependencies behind it can be built.
    this.lastFMImplProvider = lastFMImplProvider;
    this.youtubeAPIProvider = youtubeAPIProvider;
    this.bingScrapsProvider = bingScrapsProvider;
    this.soundCloudProvider = soundCloudProvider;
    this.songKickProvider = songKickProvider;
    this.songDownloaderProvider = songDownloaderProvider;
    this.googleNewsProvider = googleNewsProvider;
    this.pinterestAPIProvider = pinterestAPIProvider;
  }

  @Override
  public ArtistsViewModel get() {
    // Java evaluates these arguments left to right, so the LastFM provider is resolved first and
    // the Pinterest provider last. If any provider throws, the later ones are not called and no
    // view model is created.
    return newInstance(lastFMImplProvider.get(), youtubeAPIProvider.get(), bingScrapsProvider.get(), soundCloudProvider.get(), songKickProvider.get(), songDownloaderProvider.get(), googleNewsProvider.get(), pinterestAPIProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eight providers in the same order and
   * adding no caching.
   */
  public static ArtistsViewModel_Factory create(
      Provider<LastFMImplInterface> lastFMImplProvider,
      Provider<YoutubeAPIImplInterface> youtubeAPIProvider,
      Provider<BingScrapsInterface> bingScrapsProvider,
      Provider<SoundCloudImplInterface> soundCloudProvider,
      Provider<SongKickScrapsImplInterface> songKickProvider,
      Provider<SongDownloaderInterface> songDownloaderProvider,
      Provider<GoogleNewsInterface> googleNewsProvider,
      Provider<PinterestAPIImplInterface> pinterestAPIProvider) {
    return new ArtistsViewModel_Factory(lastFMImplProvider, youtubeAPIProvider, bingScrapsProvider, soundCloudProvider, songKickProvider, songDownloaderProvider, googleNewsProvider, pinterestAPIProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without touching any
   * provider. get takes this path once all eight values are in hand.
   */
  public static ArtistsViewModel newInstance(LastFMImplInterface lastFMImpl,
      YoutubeAPIImplInterface youtubeAPI, BingScrapsInterface bingScraps,
      SoundCloudImplInterface soundCloud, SongKickScrapsImplInterface songKick,
      SongDownloaderInterface songDownloader, GoogleNewsInterface googleNews,
      PinterestAPIImplInterface pinterestAPI) {
    return new ArtistsViewModel(lastFMImpl, youtubeAPI, bingScraps, soundCloud, songKick, songDownloader, googleNews, pinterestAPI);
  }
}
