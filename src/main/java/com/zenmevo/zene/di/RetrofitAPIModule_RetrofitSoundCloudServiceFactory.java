/*
 * Provides SoundCloudApiService from RetrofitAPIModule.INSTANCE.retrofitSoundCloudService().
 * Because it holds no dependencies, the factory is one lazily initialized instance returned by
 * create().
 */
package com.zenmevo.zene.di;

import com.zenmevo.zene.data.onlinesongs.soundcloud.SoundCloudApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitAPIModule_RetrofitSoundCloudServiceFactory implements Factory<SoundCloudApiService> {
  @Override
  public SoundCloudApiService get() {
    return retrofitSoundCloudService();
  }

  public static RetrofitAPIModule_RetrofitSoundCloudServiceFactory create() {
    // The same stateless object is returned on every call.
    return InstanceHolder.INSTANCE;
  }

  public static SoundCloudApiService retrofitSoundCloudService() {
    // Re-invokes the module each time get() runs; a null result surfaces as a NullPointerException
    // rather than an injected null.
    return Preconditions.checkNotNullFromProvides(RetrofitAPIModule.INSTANCE.retrofitSoundCloudService());
  }

  private static final class InstanceHolder {
    private static final RetrofitAPIModule_RetrofitSoundCloudServiceFactory INSTANCE = new RetrofitAPIModule_RetrofitSoundCloudServiceFactory();
  }
}
