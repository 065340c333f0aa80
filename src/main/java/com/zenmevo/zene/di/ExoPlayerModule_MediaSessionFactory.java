/*
 * Produces a MediaSession from a Context and an ExoPlayer, both pulled from injected providers
 * when get() runs, by calling ExoPlayerModule.INSTANCE.mediaSession. The static mediaSession
 * method accepts the two values directly for callers that already have them.
 */
package com.zenmevo.zene.di;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_MediaSessionFactory implements Factory<MediaSession> {
  private final Provider<Context> contextProvider;

  private final Provider<ExoPlayer> exoPlayerProvider;

  public ExoPlayerModule_MediaSessionFactory(Provider<Context> contextProvider,
      Provider<ExoPlayer> exoPlayerProvider) {
    this.contextProvider = contextProvider;
    this.exoPlayerProvider = exoPlayerProvider;
  }

  @Override
  public MediaSession get() {
    // Whether the session wraps a shared or a fresh player depends only on what exoPlayerProvider
    // returns; this factory caches neither the player nor the session.
    return mediaSession(contextProvider.get(), exoPlayerProvider.get());
  }

  public static ExoPlayerModule_MediaSessionFactory create(Provider<Context> contextProvider,
      Provider<ExoPlayer> exoPlayerProvider) {
    return new ExoPlayerModule_MediaSessionFactory(contextProvider, exoPlayerProvider);
  }

  public static MediaSession mediaSession(Context context, ExoPlayer exoPlayer) {
    // Throws instead of returning a null session from the module.
    return Preconditions.checkNotNullFromProvides(ExoPlayerModule.INSTANCE.mediaSession(context, exoPlayer));
  }
}
