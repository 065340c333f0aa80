/*
 * Provides a PinnedArtistsDao: each get() asks contextProvider for a Context and forwards it to
 * RoomModule's pinnedArtistsDao method, keeping no result between calls.
 */
package com.zenmevo.zene.di;

import android.content.Context;

import com.zenmevo.zene.data.db.artistspin.PinnedArtistsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_PinnedArtistsDaoFactory implements Factory<PinnedArtistsDao> {
  /**
   * The provider is only queried inside get(), not at construction, so no Context is resolved when
   * the factory is built.
   */
  private final Provider<Context> contextProvider;

  public RoomModule_PinnedArtistsDaoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PinnedArtistsDao get() {
    return pinnedArtistsDao(contextProvider.get());
  }

  public static RoomModule_PinnedArtistsDaoFactory create(Provider<Context> contextProvider) {
    return new RoomModule_PinnedArtistsDaoFactory(contextProvider);
  }

  public static PinnedArtistsDao pinnedArtistsDao(Context context) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.pinnedArtistsDao(context));
  }
}
