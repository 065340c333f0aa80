/*
 * Adds the OfflineDownloadManager assisted factory to a string-keyed map of worker factories. The
 * key is the worker's fully qualified class name, so it must match that class name for a lookup to
 * find this factory.
 */
package com.zenmevo.zene.service.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface OfflineDownloadManager_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.zenmevo.zene.service.workmanager.OfflineDownloadManager")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      OfflineDownloadManager_AssistedFactory factory);
}
