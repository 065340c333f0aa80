/*
 * Fills three fields of an existing MainActivity: an ArtistsThumbnailVideoPlayer, an ExoPlayer and
 * an AlarmManagerToPlaySong, each taken from its own provider. injectMembers fetches one value per
 * provider and passes it to the matching static setter, which writes the field directly, so those
 * fields must stay visible from this package. Nothing is stored beyond the three providers.
 */
package com.zenmevo.zene.presenter;

import androidx.media3.exoplayer.ExoPlayer;

import com.zenmevo.zene.service.alarm.AlarmManagerToPlaySong;
import com.zenmevo.zene.service.player.ArtistsThumbnailVideoPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ArtistsThumbnailVideoPlayer> artistsThumbnailPlayerProvider;

  private final Provider<ExoPlayer> playerProvider;

  private final Provider<AlarmManagerToPlaySong> alarmManagerToPlaySongProvider;

  public MainActivity_MembersInjector(
      Provider<ArtistsThumbnailVideoPlayer> artistsThumbnailPlayerProvider,
      Provider<ExoPlayer> playerProvider,
      Provider<AlarmManagerToPlaySong> alarmManagerToPlaySongProvider) {
    this.artistsThumbnailPlayerProvider = artistsThumbnailPlayerProvider;
    this.playerProvider = playerProvider;
    this.alarmManagerToPlaySongProvider = alarmManagerToPlaySongProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ArtistsThumbnailVideoPlayer> artistsThumbnailPlayerProvider,
      Provider<ExoPlayer> playerProvider,
      Provider<AlarmManagerToPlaySong> alarmManagerToPlaySongProvider) {
    return new MainActivity_MembersInjector(artistsThumbnailPlayerProvider, playerProvider, alarmManagerToPlaySongProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Values are fetched and assigned in this order. Each call asks the providers again and
    // overwrites whatever the fields held before.
    injectArtistsThumbnailPlayer(instance, artistsThumbnailPlayerProvider.get());
    injectPlayer(instance, playerProvider.get());
    injectAlarmManagerToPlaySong(instance, alarmManagerToPlaySongProvider.get());
  }

  /**
   * Public and static so that a caller can set this one field without going through the providers.
   */
  public static void injectArtistsThumbnailPlayer(MainActivity instance,
      ArtistsThumbnailVideoPlayer artistsThumbnailPlayer) {
    instance.artistsThumbnailPlayer = artistsThumbnailPlayer;
  }

  public static void injectPlayer(MainActivity instance, ExoPlayer player) {
    instance.player = player;
  }

  public static void injectAlarmManagerToPlaySong(MainActivity instance,
      AlarmManagerToPlaySong alarmManagerToPlaySong) {
    instance.alarmManagerToPlaySong = alarmManagerToPlaySong;
  }
}
