/*
 * Populates a PlayerService with its player, recent-play tracker, media session, notification
 * helper and action handler, each from its own Dagger provider. The constructor and create keep
 * the five providers. injectMembers then calls get on each in a fixed order and passes every
 * result to a matching static setter that assigns the service's field directly. No setter checks
 * for null, so a null from a provider is stored as it is.
 */
package com.zenmevo.zene.service;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;

import com.zenmevo.zene.service.implementation.recentplay.RecentPlayingSongInterface;
import com.zenmevo.zene.service.player.notificationservice.PlayerServiceNotificationInterface;
import com.zenmevo.zene.service.player.playeractions.PlayerServiceActionInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerService_MembersInjector implements MembersInjector<PlayerService> {
  private final Provider<ExoPlayer> playerProvider;

  private final Provider<RecentPlayingSongInterface> recentPlayingProvider;

  private final Provider<MediaSession> mediaSessionProvider;

  private final Provider<PlayerServiceNotificationInterface> playerNotificationProvider;

  private final Provider<PlayerServiceActionInterface> playerServiceActionProvider;

  /**
   * Each argument is stored as it is, and no provider is called until injectMembers runs, so
   * building the injector creates no player or session.
   */
  public PlayerService_MembersInjector(Provider<ExoPlayer> playerProvider,
      Provider<RecentPlayingSongInterface> recentPlayingProvider,
      Provider<MediaSession> mediaSessionProvider,
      Provider<PlayerServiceNotificationInterface> playerNotificationProvider,
      Provider<PlayerServiceActionInterface> playerServiceActionProvider) {
    this.playerProvider = playerProvider;
    this.recentPlayingProvider = recentPlayingProvider;
    this.mediaSessionProvider = mediaSessionProvider;
    this.playerNotificationProvider = playerNotificationProvider;
    this.playerServiceActionProvider = playerServiceActionProvider;
  }

  public static MembersInjector<PlayerService> create(Provider<ExoPlayer> playerProvider,
      Provider<RecentPlayingSongInterface> recentPlayingProvider,
      Provider<MediaSession> mediaSessionProvider,
      Provider<PlayerServiceNotificationInterface> playerNotificationProvider,
      Provider<PlayerServiceActionInterface> playerServiceActionProvider) {
    return new PlayerService_MembersInjector(playerProvider, recentPlayingProvider, mediaSessionProvider, playerNotificationProvider, playerServiceActionProvider);
  }

  @Override
  public void injectMembers(PlayerService instance) {
    // This order fixes the order of get calls: player, recent-play tracker, media session,
    // notification helper, then action handler. If a provider throws, the fields earlier in this
    // sequence are already set and the later ones stay unset.
    injectPlayer(instance, playerProvider.get());
    injectRecentPlaying(instance, recentPlayingProvider.get());
    injectMediaSession(instance, mediaSessionProvider.get());
    injectPlayerNotification(instance, playerNotificationProvider.get());
    injectPlayerServiceAction(instance, playerServiceActionProvider.get());
  }

  /**
   * Each static setter can also be called on its own, for example to put a different player into a
   * service, without going through the providers.
   */
  public static void injectPlayer(PlayerService instance, ExoPlayer player) {
    instance.player = player;
  }

  public static void injectRecentPlaying(PlayerService instance,
      RecentPlayingSongInterface recentPlaying) {
    instance.recentPlaying = recentPlaying;
  }

  public static void injectMediaSession(PlayerService instance, MediaSession mediaSession) {
    instance.mediaSession = mediaSession;
  }

  public static void injectPlayerNotification(PlayerService instance,
      PlayerServiceNotificationInterface playerNotification) {
    instance.playerNotification = playerNotification;
  }

  public static void injectPlayerServiceAction(PlayerService instance,
      PlayerServiceActionInterface playerServiceAction) {
    instance.playerServiceAction = playerServiceAction;
  }
}
