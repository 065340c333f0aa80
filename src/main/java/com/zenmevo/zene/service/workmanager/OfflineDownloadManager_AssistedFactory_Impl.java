/*
 * Implements the assisted factory by forwarding each create call to an
 * OfflineDownloadManager_Factory, which adds the four services it gets from providers. Both static
 * methods wrap one new instance in InstanceFactory, so the provider they return gives back that
 * same factory object on every get.
 */
package com.zenmevo.zene.service.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OfflineDownloadManager_AssistedFactory_Impl implements OfflineDownloadManager_AssistedFactory {
  private final OfflineDownloadManager_Factory delegateFactory;

  OfflineDownloadManager_AssistedFactory_Impl(OfflineDownloadManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OfflineDownloadManager create(Context arg0, WorkerParameters arg1) {
    return delegateFactory.get(arg0, arg1);
  }

  public static Provider<OfflineDownloadManager_AssistedFactory> create(
      OfflineDownloadManager_Factory delegateFactory) {
    return InstanceFactory.create(new OfflineDownloadManager_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create, but typed as Dagger's own Provider interface.
   */
  public static dagger.internal.Provider<OfflineDownloadManager_AssistedFactory> createFactoryProvider(
      OfflineDownloadManager_Factory delegateFactory) {
    return InstanceFactory.create(new OfflineDownloadManager_AssistedFactory_Impl(delegateFactory));
  }
}
