/*
 * Marks the WorkerAssistedFactory for OfflineDownloadManager, whose Context and WorkerParameters
 * are supplied when the worker is created.
 */
package com.zenmevo.zene.service.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface OfflineDownloadManager_AssistedFactory extends WorkerAssistedFactory<OfflineDownloadManager> {
}
