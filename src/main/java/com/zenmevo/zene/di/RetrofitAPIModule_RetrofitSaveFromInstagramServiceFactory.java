/*
 * Supplies SaveFromInstagramService by calling
 * RetrofitAPIModule.INSTANCE.retrofitSaveFromInstagramService(). The factory takes no inputs, so a
 * single instance held in a nested class serves every create().
 */
package com.zenmevo.zene.di;

import com.zenmevo.zene.data.onlinesongs.instagram.SaveFromInstagramService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitAPIModule_RetrofitSaveFromInstagramServiceFactory implements Factory<SaveFromInstagramService> {
  @Override
  public SaveFromInstagramService get() {
    return retrofitSaveFromInstagramService();
  }

  public static RetrofitAPIModule_RetrofitSaveFromInstagramServiceFactory create() {
    // Hands back the one shared instance; no new factory is allocated per request.
    return InstanceHolder.INSTANCE;
  }

  public static SaveFromInstagramService retrofitSaveFromInstagramService() {
    // Delegates to the module on each get() and throws NullPointerException if the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(RetrofitAPIModule.INSTANCE.retrofitSaveFromInstagramService());
  }

  private static final class InstanceHolder {
    private static final RetrofitAPIModule_RetrofitSaveFromInstagramServiceFactory INSTANCE = new RetrofitAPIModule_RetrofitSaveFromInstagramServiceFactory();
  }
}
