/*
 * Builds a HomeApiViewModel from nine dependencies, each held behind its own Provider. create and
 * the constructor only store the providers, and get resolves all nine and passes them to
 * newInstance, which calls the HomeApiViewModel constructor. The providers are final and are the
 * only state, so the factory can be reused for any number of get calls.
 */
package com.zenmevo.zene.viewmodel;

import com.zenmevo.zene.data.onlinesongs.billboard.BillboardImplInterface;
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigInterface;
import com.zenmevo.zene.data.onlinesongs.fileuploader.FileUploaderImplInterface;
import com.zenmevo.zene.data.onlinesongs.ip.implementation.IpJsonImplInterface;
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImplInterface;
import com.zenmevo.zene.data.onlinesongs.radio.implementation.OnlineRadioImplInterface;
import com.zenmevo.zene.data.onlinesongs.spotify.music.implementation.SpotifyAPIImplInterface;
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface;
import com.zenmevo.zene.data.utils.calender.CalenderEventsInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeApiViewModel_Factory implements Factory<HomeApiViewModel> {
  /**
   * Like the other eight provider fields, this one is read only in get. The provider's own scoping
   * therefore decides whether successive view models share an instance.
   */
  private final Provider<OnlineRadioImplInterface> onlineRadiosAPIProvider;

  private final Provider<FileUploaderImplInterface> fileUploaderProvider;

  private final Provider<RemoteConfigInterface> remoteConfigProvider;

  private final Provider<IpJsonImplInterface> ipProvider;

  private final Provider<SpotifyAPIImplInterface> spotifyAPIProvider;

  private final Provider<BillboardImplInterface> billboardImplProvider;

  private final Provider<YoutubeAPIImplInterface> youtubeAPIProvider;

  private final Provider<LastFMImplInterface> lastFMAPIProvider;

  private final Provider<CalenderEventsInterface> calenderEventsProvider;

  public HomeApiViewModel_Factory(Provider<OnlineRadioImplInterface> onlineRadiosAPIProvider,
      Provider<FileUploaderImplInterface> fileUploaderProvider,
      Provider<RemoteConfigInterface> remoteConfigProvider,
      Provider<IpJsonImplInterface> ipProvider,
      Provider<SpotifyAPIImplInterface> spotifyAPIProvider,
      Provider<BillboardImplInterface> billboardImplProvider,
      Provider<YoutubeAPIImplInterface> youtubeAPIProvider,
      Provider<LastFMImplInterface> lastFMAPIProvider,
      Provider<CalenderEventsInterface> calenderEventsProvider) {
    // Stores the providers without calling get on any of them, so resolution waits until a view
    // model is requested.
    this.onlineRadiosAPIProvider = onlineRadiosAPIProvider;
    this.fileUploaderProvider = fileUploaderProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.ipProvider = ipProvider;
    this.spotifyAPIProvider = spotifyAPIProvider;
    this.billboardImplProvider = billboardImplProvider;
    this.youtubeAPIProvider = youtubeAPIProvider;
    this.lastFMAPIProvider = lastFMAPIProvider;
    this.calenderEventsProvider = calenderEventsProvider;
  }

  @Override
  public HomeApiViewModel get() {
    // Arguments are evaluated left to right, so the online radio provider is queried first and the
    // calendar events provider last. An exception from any one of them stops the rest, and no
    // HomeApiViewModel is built.
    return newInstance(onlineRadiosAPIProvider.get(), fileUploaderProvider.get(), remoteConfigProvider.get(), ipProvider.get(), spotifyAPIProvider.get(), billboardImplProvider.get(), youtubeAPIProvider.get(), lastFMAPIProvider.get(), calenderEventsProvider.get());
  }

  /**
   * Static entry point that takes the constructor's nine providers in the same order. It creates a
   * new factory on each call.
   */
  public static HomeApiViewModel_Factory create(
      Provider<OnlineRadioImplInterface> onlineRadiosAPIProvider,
      Provider<FileUploaderImplInterface> fileUploaderProvider,
      Provider<RemoteConfigInterface> remoteConfigProvider,
      Provider<IpJsonImplInterface> ipProvider,
      Provider<SpotifyAPIImplInterface> spotifyAPIProvider,
      Provider<BillboardImplInterface> billboardImplProvider,
      Provider<YoutubeAPIImplInterface> youtubeAPIProvider,
      Provider<LastFMImplInterface> lastFMAPIProvider,
      Provider<CalenderEventsInterface> calenderEventsProvider) {
    return new HomeApiViewModel_Factory(onlineRadiosAPIProvider, fileUploaderProvider, remoteConfigProvider, ipProvider, spotifyAPIProvider, billboardImplProvider, youtubeAPIProvider, lastFMAPIProvider, calenderEventsProvider);
  }

  /**
   * Direct construction path for callers that already hold the nine dependencies, including get
   * after it resolves its providers. Nothing is checked for null here.
   */
  public static HomeApiViewModel newInstance(OnlineRadioImplInterface onlineRadiosAPI,
      FileUploaderImplInterface fileUploader, RemoteConfigInterface remoteConfig,
      IpJsonImplInterface ip, SpotifyAPIImplInterface spotifyAPI,
      BillboardImplInterface billboardImpl, YoutubeAPIImplInterface youtubeAPI,
      LastFMImplInterface lastFMAPI, CalenderEventsInterface calenderEvents) {
    return new HomeApiViewModel(onlineRadiosAPI, fileUploader, remoteConfig, ip, spotifyAPI, billboardImpl, youtubeAPI, lastFMAPI, calenderEvents);
  }
}
