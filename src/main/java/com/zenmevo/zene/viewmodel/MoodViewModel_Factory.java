/*
 * Builds a MoodViewModel from three dependencies, each behind its own Provider. The constructor
 * and create only store the providers, and get resolves all three and passes them to newInstance,
 * which calls the MoodViewModel constructor. The factory keeps no state beyond the providers.
 */
package com.zenmevo.zene.viewmodel;

import com.zenmevo.zene.data.onlinesongs.giphy.implementation.GiphyImplInterface;
import com.zenmevo.zene.data.onlinesongs.spotify.music.implementation.SpotifyAPIImplInterface;
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoodViewModel_Factory implements Factory<MoodViewModel> {
  private final Provider<GiphyImplInterface> giphyProvider;

  private final Provider<YoutubeAPIImplInterface> youtubeProvider;

  private final Provider<SpotifyAPIImplInterface> spotifyProvider;

  public MoodViewModel_Factory(Provider<GiphyImplInterface> giphyProvider,
      Provider<YoutubeAPIImplInterface> youtubeProvider,
      Provider<SpotifyAPIImplInterface> spotifyProvider) {
    this.giphyProvider = giphyProvider;
    this.youtubeProvider = youtubeProvider;
    this.spotifyProvider = spotifyProvider;
  }

  @Override
  public MoodViewModel get() {
    // Resolution runs in argument order, giphy then youtube then spotify. A throwing provider
    // stops the later ones, and no view model results.
    return newInstance(giphyProvider.get(), youtubeProvider.get(), spotifyProvider.get());
  }

  public static MoodViewModel_Factory create(Provider<GiphyImplInterface> giphyProvider,
      Provider<YoutubeAPIImplInterface> youtubeProvider,
      Provider<SpotifyAPIImplInterface> spotifyProvider) {
    return new MoodViewModel_Factory(giphyProvider, youtubeProvider, spotifyProvider);
  }

  /**
   * Lets a caller build a MoodViewModel from dependencies it already holds, bypassing the
   * providers entirely.
   */
  public static MoodViewModel newInstance(GiphyImplInterface giphy,
      YoutubeAPIImplInterface youtube, SpotifyAPIImplInterface spotify) {
    return new MoodViewModel(giphy, youtube, spotify);
  }
}
