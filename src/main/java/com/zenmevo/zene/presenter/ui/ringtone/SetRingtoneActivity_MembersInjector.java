/*
 * Fills a SetRingtoneActivity's song downloader and ExoPlayer fields from two Dagger providers.
 * create builds the injector holding both providers. injectMembers pulls one value from each,
 * downloader first and then player, and hands them to static setters. Those setters write the
 * activity's fields directly, so the fields must not be private.
 */
package com.zenmevo.zene.presenter.ui.ringtone;

import androidx.media3.exoplayer.ExoPlayer;

import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetRingtoneActivity_MembersInjector implements MembersInjector<SetRingtoneActivity> {
  private final Provider<SongDownloaderInterface> songDownloadProvider;

  private final Provider<ExoPlayer> playerProvider;

  public SetRingtoneActivity_MembersInjector(Provider<SongDownloaderInterface> songDownloadProvider,
      Provider<ExoPlayer> playerProvider) {
    this.songDownloadProvider = songDownloadProvider;
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<SetRingtoneActivity> create(
      Provider<SongDownloaderInterface> songDownloadProvider,
      Provider<ExoPlayer> playerProvider) {
    return new SetRingtoneActivity_MembersInjector(songDownloadProvider, playerProvider);
  }

  @Override
  public void injectMembers(SetRingtoneActivity instance) {
    // Each provider's get runs on every injection, so whether activities share one downloader or
    // player depends on the provider's scope, not on this class.
    injectSongDownload(instance, songDownloadProvider.get());
    injectPlayer(instance, playerProvider.get());
  }

  public static void injectSongDownload(SetRingtoneActivity instance,
      SongDownloaderInterface songDownload) {
    instance.songDownload = songDownload;
  }

  public static void injectPlayer(SetRingtoneActivity instance, ExoPlayer player) {
    instance.player = player;
  }
}
