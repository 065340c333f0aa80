/*
 * Supplies a RecentPlayedDao to injection sites: the Context from contextProvider goes to
 * RoomModule's recentPlayedDao method, and the result is null-checked before it is returned.
 */
package com.zenmevo.zene.di;

import android.content.Context;

import com.zenmevo.zene.data.db.recentplay.RecentPlayedDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_RecentPlayedDaoFactory implements Factory<RecentPlayedDao> {
  private final Provider<Context> contextProvider;

  public RoomModule_RecentPlayedDaoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecentPlayedDao get() {
    return recentPlayedDao(contextProvider.get());
  }

  /**
   * Returns a fresh factory on each call that wraps the given provider. No Context is resolved
   * until get() runs.
   */
  public static RoomModule_RecentPlayedDaoFactory create(Provider<Context> contextProvider) {
    return new RoomModule_RecentPlayedDaoFactory(contextProvider);
  }

  public static RecentPlayedDao recentPlayedDao(Context context) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.recentPlayedDao(context));
  }
}
