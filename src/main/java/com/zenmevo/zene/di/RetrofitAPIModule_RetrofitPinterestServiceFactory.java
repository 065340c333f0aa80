/*
 * Provides PinterestAPIService by delegating to
 * RetrofitAPIModule.INSTANCE.retrofitPinterestService(). The factory has no fields, so a single
 * instance held in a nested class is reused for all requests.
 */
package com.zenmevo.zene.di;

import com.zenmevo.zene.data.onlinesongs.pinterest.PinterestAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitAPIModule_RetrofitPinterestServiceFactory implements Factory<PinterestAPIService> {
  @Override
  public PinterestAPIService get() {
    return retrofitPinterestService();
  }

  public static RetrofitAPIModule_RetrofitPinterestServiceFactory create() {
    // Returns the shared holder instance each time.
    return InstanceHolder.INSTANCE;
  }

  public static PinterestAPIService retrofitPinterestService() {
    // Every get() lands here and calls the module afresh; a null result is rejected by throwing
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(RetrofitAPIModule.INSTANCE.retrofitPinterestService());
  }

  private static final class InstanceHolder {
    private static final RetrofitAPIModule_RetrofitPinterestServiceFactory INSTANCE = new RetrofitAPIModule_RetrofitPinterestServiceFactory();
  }
}
