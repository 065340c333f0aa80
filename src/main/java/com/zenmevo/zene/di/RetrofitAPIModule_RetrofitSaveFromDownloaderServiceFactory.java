/*
 * Exposes SaveFromDownloaderService by forwarding to
 * RetrofitAPIModule.INSTANCE.retrofitSaveFromDownloaderService(). The factory needs nothing
 * injected, so create() returns one stateless instance built on first use.
 */
package com.zenmevo.zene.di;

import com.zenmevo.zene.data.onlinesongs.downloader.SaveFromDownloaderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitAPIModule_RetrofitSaveFromDownloaderServiceFactory implements Factory<SaveFromDownloaderService> {
  @Override
  public SaveFromDownloaderService get() {
    return retrofitSaveFromDownloaderService();
  }

  public static RetrofitAPIModule_RetrofitSaveFromDownloaderServiceFactory create() {
    // Returns the same holder-held object on every call instead of a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static SaveFromDownloaderService retrofitSaveFromDownloaderService() {
    // Each request reaches the module method again, since nothing is cached here; a null it
    // returns causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RetrofitAPIModule.INSTANCE.retrofitSaveFromDownloaderService());
  }

  private static final class InstanceHolder {
    private static final RetrofitAPIModule_RetrofitSaveFromDownloaderServiceFactory INSTANCE = new RetrofitAPIModule_RetrofitSaveFromDownloaderServiceFactory();
  }
}
