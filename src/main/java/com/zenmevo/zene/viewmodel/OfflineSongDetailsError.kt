package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Errors while loading offline song details are ignored.
suspend fun offlineSongDetailsError(
    it: FlowCollector<Flow<OfflineDownloadedEntity>>,
    e: Throwable
) {
}
