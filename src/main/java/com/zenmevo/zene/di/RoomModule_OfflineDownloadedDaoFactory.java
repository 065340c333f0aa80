/*
 * Builds an OfflineDownloadedDao for injection: get() pulls a Context from contextProvider and
 * passes it to RoomModule's offlineDownloadedDao method, returning the result after a null check.
 */
package com.zenmevo.zene.di;

import android.content.Context;

import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_OfflineDownloadedDaoFactory implements Factory<OfflineDownloadedDao> {
  private final Provider<Context> contextProvider;

  public RoomModule_OfflineDownloadedDaoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OfflineDownloadedDao get() {
    return offlineDownloadedDao(contextProvider.get());
  }

  public static RoomModule_OfflineDownloadedDaoFactory create(Provider<Context> contextProvider) {
    return new RoomModule_OfflineDownloadedDaoFactory(contextProvider);
  }

  /**
   * This static entry point lets callers that already hold a Context skip the provider. A null
   * from the module raises NullPointerException.
   */
  public static OfflineDownloadedDao offlineDownloadedDao(Context context) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.offlineDownloadedDao(context));
  }
}
