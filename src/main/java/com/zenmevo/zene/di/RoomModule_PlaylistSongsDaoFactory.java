/*
 * Hands out PlaylistSongsDao instances by passing a Context from contextProvider to RoomModule's
 * playlistSongsDao method. The factory stores only the provider.
 */
package com.zenmevo.zene.di;

import android.content.Context;

import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_PlaylistSongsDaoFactory implements Factory<PlaylistSongsDao> {
  private final Provider<Context> contextProvider;

  public RoomModule_PlaylistSongsDaoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaylistSongsDao get() {
    // The provider is queried on each call, so every get() reaches the module again.
    return playlistSongsDao(contextProvider.get());
  }

  public static RoomModule_PlaylistSongsDaoFactory create(Provider<Context> contextProvider) {
    return new RoomModule_PlaylistSongsDaoFactory(contextProvider);
  }

  public static PlaylistSongsDao playlistSongsDao(Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, instead
    // of letting the null reach the injection site.
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.playlistSongsDao(context));
  }
}
