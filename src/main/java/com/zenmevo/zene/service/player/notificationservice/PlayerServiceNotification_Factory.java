/*
 * Builds PlayerServiceNotification objects on request. The three providers are stored at
 * construction, each is queried once per get call, and their results go to the static newInstance,
 * which calls the constructor with a context, media session and player in that order.
 */
package com.zenmevo.zene.service.player.notificationservice;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerServiceNotification_Factory implements Factory<PlayerServiceNotification> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaSession> mediaSessionProvider;

  private final Provider<ExoPlayer> playerProvider;

  public PlayerServiceNotification_Factory(Provider<Context> contextProvider,
      Provider<MediaSession> mediaSessionProvider, Provider<ExoPlayer> playerProvider) {
    this.contextProvider = contextProvider;
    this.mediaSessionProvider = mediaSessionProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public PlayerServiceNotification get() {
    // Each call asks every provider again, so whether the session and player are shared between
    // notifications depends on how those providers are scoped, not on this class.
    return newInstance(contextProvider.get(), mediaSessionProvider.get(), playerProvider.get());
  }

  public static PlayerServiceNotification_Factory create(Provider<Context> contextProvider,
      Provider<MediaSession> mediaSessionProvider, Provider<ExoPlayer> playerProvider) {
    return new PlayerServiceNotification_Factory(contextProvider, mediaSessionProvider, playerProvider);
  }

  /**
   * Lets a caller that already holds all three objects build a notification without any providers.
   */
  public static PlayerServiceNotification newInstance(Context context,
      MediaSession mediaSession, ExoPlayer player) {
    return new PlayerServiceNotification(context, mediaSession, player);
  }
}
