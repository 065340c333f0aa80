package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedEntity
import kotlinx.coroutines.flow.FlowCollector

// Errors while reading offline downloads are ignored.
internal fun ignoreDownloadCheckError(collector: FlowCollector<List<OfflineDownloadedEntity>>, e: Throwable) {}
