/*
 * Builds an ExoPlayer on each get() by fetching a Context and AudioAttributes from two injected
 * providers and handing both to ExoPlayerModule.INSTANCE.exoPlayer. The static exoPlayer method
 * lets callers that already hold both values bypass the providers.
 */
package com.zenmevo.zene.di;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ExoPlayerFactory implements Factory<ExoPlayer> {
  private final Provider<Context> contextProvider;

  private final Provider<AudioAttributes> audioProvider;

  public ExoPlayerModule_ExoPlayerFactory(Provider<Context> contextProvider,
      Provider<AudioAttributes> audioProvider) {
    this.contextProvider = contextProvider;
    this.audioProvider = audioProvider;
  }

  @Override
  public ExoPlayer get() {
    // The Context is fetched before the AudioAttributes. Nothing is stored here, so the caller
    // receives whatever player the module returns for that call.
    return exoPlayer(contextProvider.get(), audioProvider.get());
  }

  public static ExoPlayerModule_ExoPlayerFactory create(Provider<Context> contextProvider,
      Provider<AudioAttributes> audioProvider) {
    return new ExoPlayerModule_ExoPlayerFactory(contextProvider, audioProvider);
  }

  public static ExoPlayer exoPlayer(Context context, AudioAttributes audio) {
    // A null from the module becomes a NullPointerException here rather than a null player.
    return Preconditions.checkNotNullFromProvides(ExoPlayerModule.INSTANCE.exoPlayer(context, audio));
  }
}
