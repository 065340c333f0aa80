/*
 * Supplies OnlineRadioService through RetrofitAPIModule.INSTANCE.retrofitOnlineRadioService().
 * Since no providers are needed, create() returns one lazily built factory shared by every caller.
 */
package com.zenmevo.zene.di;

import com.zenmevo.zene.data.onlinesongs.radio.OnlineRadioService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitAPIModule_RetrofitOnlineRadioServiceFactory implements Factory<OnlineRadioService> {
  @Override
  public OnlineRadioService get() {
    return retrofitOnlineRadioService();
  }

  public static RetrofitAPIModule_RetrofitOnlineRadioServiceFactory create() {
    // Avoids allocation by returning the holder's instance.
    return InstanceHolder.INSTANCE;
  }

  public static OnlineRadioService retrofitOnlineRadioService() {
    // Runs the module method on every request; a null from it becomes an exception instead of an
    // injected null.
    return Preconditions.checkNotNullFromProvides(RetrofitAPIModule.INSTANCE.retrofitOnlineRadioService());
  }

  /**
   * The JVM initializes this nested class, and so INSTANCE, once on the first create() call.
   */
  private static final class InstanceHolder {
    private static final RetrofitAPIModule_RetrofitOnlineRadioServiceFactory INSTANCE = new RetrofitAPIModule_RetrofitOnlineRadioServiceFactory();
  }
}
