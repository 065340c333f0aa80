/*
 * Provides a SavedPlaylistDao by fetching a Context from contextProvider and passing it to
 * RoomModule's savedPlaylistDao method. No value is held between calls.
 */
package com.zenmevo.zene.di;

import android.content.Context;

import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_SavedPlaylistDaoFactory implements Factory<SavedPlaylistDao> {
  private final Provider<Context> contextProvider;

  public RoomModule_SavedPlaylistDaoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SavedPlaylistDao get() {
    return savedPlaylistDao(contextProvider.get());
  }

  public static RoomModule_SavedPlaylistDaoFactory create(Provider<Context> contextProvider) {
    return new RoomModule_SavedPlaylistDaoFactory(contextProvider);
  }

  public static SavedPlaylistDao savedPlaylistDao(Context context) {
    // A null DAO from the module becomes a NullPointerException here. This static form needs a
    // Context already in hand.
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.savedPlaylistDao(context));
  }
}
