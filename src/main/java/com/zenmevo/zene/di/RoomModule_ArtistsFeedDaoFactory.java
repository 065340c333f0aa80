/*
 * Supplies an ArtistsFeedDao by resolving a Context from the injected provider and handing it to
 * RoomModule's artistsFeedDao method. Nothing is cached here, so each get() resolves the Context
 * again and calls the module anew.
 */
package com.zenmevo.zene.di;

import android.content.Context;

import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ArtistsFeedDaoFactory implements Factory<ArtistsFeedDao> {
  private final Provider<Context> contextProvider;

  public RoomModule_ArtistsFeedDaoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ArtistsFeedDao get() {
    return artistsFeedDao(contextProvider.get());
  }

  public static RoomModule_ArtistsFeedDaoFactory create(Provider<Context> contextProvider) {
    return new RoomModule_ArtistsFeedDaoFactory(contextProvider);
  }

  public static ArtistsFeedDao artistsFeedDao(Context context) {
    // Throws NullPointerException if the module returns null, so this method never hands back a
    // null DAO.
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.artistsFeedDao(context));
  }
}
