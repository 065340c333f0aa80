/*
 * Exposes GoogleNewsService by calling RetrofitAPIModule.INSTANCE.retrofitGoogleNewsService(). The
 * factory holds no fields, so one instance kept in a nested holder class serves all requests.
 */
package com.zenmevo.zene.di;

import com.zenmevo.zene.data.onlinesongs.news.GoogleNewsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitAPIModule_RetrofitGoogleNewsServiceFactory implements Factory<GoogleNewsService> {
  @Override
  public GoogleNewsService get() {
    return retrofitGoogleNewsService();
  }

  public static RetrofitAPIModule_RetrofitGoogleNewsServiceFactory create() {
    // Returns the same object every time; no allocation happens after the first call.
    return InstanceHolder.INSTANCE;
  }

  public static GoogleNewsService retrofitGoogleNewsService() {
    // Each get() delegates here, so every request reaches the module method, and a null it returns
    // is turned into an exception.
    return Preconditions.checkNotNullFromProvides(RetrofitAPIModule.INSTANCE.retrofitGoogleNewsService());
  }

  private static final class InstanceHolder {
    private static final RetrofitAPIModule_RetrofitGoogleNewsServiceFactory INSTANCE = new RetrofitAPIModule_RetrofitGoogleNewsServiceFactory();
  }
}
