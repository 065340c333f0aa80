/*
 * Supplies an ArtistsThumbnailVideoPlayer to the injection graph. It takes a Context from the
 * injected Provider and passes it to ExoPlayerModule.INSTANCE.androidExoPlayer. The static
 * androidExoPlayer method lets a caller that already holds a Context skip the provider.
 */
package com.zenmevo.zene.di;

import android.content.Context;

import com.zenmevo.zene.service.player.ArtistsThumbnailVideoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_AndroidExoPlayerFactory implements Factory<ArtistsThumbnailVideoPlayer> {
  private final Provider<Context> contextProvider;

  public ExoPlayerModule_AndroidExoPlayerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ArtistsThumbnailVideoPlayer get() {
    // Nothing is cached here: every get() asks the provider for a Context and calls the module
    // again.
    return androidExoPlayer(contextProvider.get());
  }

  public static ExoPlayerModule_AndroidExoPlayerFactory create(Provider<Context> contextProvider) {
    return new ExoPlayerModule_AndroidExoPlayerFactory(contextProvider);
  }

  public static ArtistsThumbnailVideoPlayer androidExoPlayer(Context context) {
    // Throws NullPointerException if the module method returns null, so a null player is never
    // handed out.
    return Preconditions.checkNotNullFromProvides(ExoPlayerModule.INSTANCE.androidExoPlayer(context));
  }
}
