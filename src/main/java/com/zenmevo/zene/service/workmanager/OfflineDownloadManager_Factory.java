/*
 * Creates OfflineDownloadManager workers. Two values known only when the work runs, an application
 * context and WorkerParameters, are joined with four services taken from providers: a song
 * downloader, subtitle scraping, the YouTube API and the Room database interface. The assisted
 * factory implementation calls get, which fetches each service once and passes the six values to
 * newInstance in the constructor's order. Nothing is cached, so every get call yields a new worker
 * with freshly provided dependencies.
 */
package com.zenmevo.zene.service.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zenmevo.zene.data.db.impl.RoomDBInterface;
import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderInterface;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.subtitles.SubtitlesScrapsImplInterface;
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface;

import javax.inject.Provider;

public final class OfflineDownloadManager_Factory {
  private final Provider<SongDownloaderInterface> songDownloaderProvider;

  private final Provider<SubtitlesScrapsImplInterface> subtitlesScrapsProvider;

  private final Provider<YoutubeAPIImplInterface> youtubeAPIProvider;

  private final Provider<RoomDBInterface> roomDbProvider;

  public OfflineDownloadManager_Factory(Provider<SongDownloaderInterface> songDownloaderProvider,
      Provider<SubtitlesScrapsImplInterface> subtitlesScrapsProvider,
      Provider<YoutubeAPIImplInterface> youtubeAPIProvider,
      Provider<RoomDBInterface> roomDbProvider) {
    this.songDownloaderProvider = songDownloaderProvider;
    this.subtitlesScrapsProvider = subtitlesScrapsProvider;
    this.youtubeAPIProvider = youtubeAPIProvider;
    this.roomDbProvider = roomDbProvider;
  }

  /**
   * The context and parameters come from the caller. The four providers are queried in field
   * declaration order, downloader first and database last, on every call.
   */
  public OfflineDownloadManager get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, songDownloaderProvider.get(), subtitlesScrapsProvider.get(), youtubeAPIProvider.get(), roomDbProvider.get());
  }

  public static OfflineDownloadManager_Factory create(
      Provider<SongDownloaderInterface> songDownloaderProvider,
      Provider<SubtitlesScrapsImplInterface> subtitlesScrapsProvider,
      Provider<YoutubeAPIImplInterface> youtubeAPIProvider, Provider<RoomDBInterface> roomDbProvider) {
    return new OfflineDownloadManager_Factory(songDownloaderProvider, subtitlesScrapsProvider, youtubeAPIProvider, roomDbProvider);
  }

  /**
   * Builds the worker without any providers, for callers that already hold all six values in this
   * order: context, params, downloader, subtitles, YouTube, database.
   */
  public static OfflineDownloadManager newInstance(Context appContext,
      WorkerParameters workerParams, SongDownloaderInterface songDownloaderImpl,
      SubtitlesScrapsImplInterface subtitlesScrap, YoutubeAPIImplInterface youtubeAPIImpl,
      RoomDBInterface roomDatabase) {
    return new OfflineDownloadManager(appContext, workerParams, songDownloaderImpl, subtitlesScrap, youtubeAPIImpl, roomDatabase);
  }
}
