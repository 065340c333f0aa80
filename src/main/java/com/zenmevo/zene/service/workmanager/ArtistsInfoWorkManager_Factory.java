/*
 * Creates ArtistsInfoWorkManager workers. Two values known only when the work runs, an application
 * context and WorkerParameters, are combined with four services taken from providers: Bing
 * scraping, the Room database interface, social media scraping and Last.fm. The assisted factory
 * implementation calls get, which fetches all four services and passes the six values to
 * newInstance in constructor order. Nothing is cached, so every get call produces a new worker
 * with freshly provided dependencies.
 */
package com.zenmevo.zene.service.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zenmevo.zene.data.db.impl.RoomDBInterface;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.bing.BingScrapsInterface;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.social.SocialMediaScrapsImplInterface;
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImplInterface;

import javax.inject.Provider;

public final class ArtistsInfoWorkManager_Factory {
  private final Provider<BingScrapsInterface> bingScrapsProvider;

  private final Provider<RoomDBInterface> roomDbProvider;

  private final Provider<SocialMediaScrapsImplInterface> socialMediaScrapProvider;

  private final Provider<LastFMImplInterface> lastFMImplProvider;

  public ArtistsInfoWorkManager_Factory(Provider<BingScrapsInterface> bingScrapsProvider,
      Provider<RoomDBInterface> roomDbProvider,
      Provider<SocialMediaScrapsImplInterface> socialMediaScrapProvider,
      Provider<LastFMImplInterface> lastFMImplProvider) {
    this.bingScrapsProvider = bingScrapsProvider;
    this.roomDbProvider = roomDbProvider;
    this.socialMediaScrapProvider = socialMediaScrapProvider;
    this.lastFMImplProvider = lastFMImplProvider;
  }

  /**
   * The context and parameters come from the caller. The four providers are queried in field
   * declaration order on every call.
   */
  public ArtistsInfoWorkManager get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, bingScrapsProvider.get(), roomDbProvider.get(), socialMediaScrapProvider.get(), lastFMImplProvider.get());
  }

  public static ArtistsInfoWorkManager_Factory create(Provider<BingScrapsInterface> bingScrapsProvider,
      Provider<RoomDBInterface> roomDbProvider,
      Provider<SocialMediaScrapsImplInterface> socialMediaScrapProvider,
      Provider<LastFMImplInterface> lastFMImplProvider) {
    return new ArtistsInfoWorkManager_Factory(bingScrapsProvider, roomDbProvider, socialMediaScrapProvider, lastFMImplProvider);
  }

  /**
   * Builds the worker without any providers, for callers that already hold all six values, for
   * example: context, params, Bing, database, social media, Last.fm.
   */
  public static ArtistsInfoWorkManager newInstance(Context appContext,
      WorkerParameters workerParams, BingScrapsInterface bingScrapsImpl,
      RoomDBInterface roomDbImpl, SocialMediaScrapsImplInterface socialMediaScrapImpl,
      LastFMImplInterface lastFMImpl) {
    return new ArtistsInfoWorkManager(appContext, workerParams, bingScrapsImpl, roomDbImpl, socialMediaScrapImpl, lastFMImpl);
  }
}
