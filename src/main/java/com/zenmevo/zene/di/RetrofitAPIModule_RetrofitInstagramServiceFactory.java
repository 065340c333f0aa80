/*
 * Supplies InstagramInfoService from RetrofitAPIModule.INSTANCE.retrofitInstagramService(). With
 * no dependencies, the factory is a single shared instance handed out by create().
 */
package com.zenmevo.zene.di;

import com.zenmevo.zene.data.onlinesongs.instagram.InstagramInfoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitAPIModule_RetrofitInstagramServiceFactory implements Factory<InstagramInfoService> {
  @Override
  public InstagramInfoService get() {
    return retrofitInstagramService();
  }

  public static RetrofitAPIModule_RetrofitInstagramServiceFactory create() {
    // Returns the holder's single instance; callers never get distinct factory objects.
    return InstanceHolder.INSTANCE;
  }

  public static InstagramInfoService retrofitInstagramService() {
    // The module is consulted on every get() with no caching here, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(RetrofitAPIModule.INSTANCE.retrofitInstagramService());
  }

  private static final class InstanceHolder {
    private static final RetrofitAPIModule_RetrofitInstagramServiceFactory INSTANCE = new RetrofitAPIModule_RetrofitInstagramServiceFactory();
  }
}
