/*
 * Creates ArtistsThumbnailVideoPlayer objects from a provided Android Context. get reads the
 * context provider and passes the result to newInstance, which runs the constructor, so each get
 * yields a new player. create wraps a context provider in a new factory each time it is called.
 */
package com.zenmevo.zene.service.player;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtistsThumbnailVideoPlayer_Factory implements Factory<ArtistsThumbnailVideoPlayer> {
  private final Provider<Context> contextProvider;

  public ArtistsThumbnailVideoPlayer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ArtistsThumbnailVideoPlayer get() {
    return newInstance(contextProvider.get());
  }

  public static ArtistsThumbnailVideoPlayer_Factory create(Provider<Context> contextProvider) {
    return new ArtistsThumbnailVideoPlayer_Factory(contextProvider);
  }

  public static ArtistsThumbnailVideoPlayer newInstance(Context context) {
    return new ArtistsThumbnailVideoPlayer(context);
  }
}
