/*
 * Holds no model reference and neither emits nor rethrows, so a failed offline page leaves all
 * list state untouched.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedEntity
import kotlinx.coroutines.flow.FlowCollector

internal class OfflineSongsLoadCatch {
    // Errors while loading are ignored.
    suspend operator fun invoke(collector: FlowCollector<List<OfflineDownloadedEntity>>, e: Throwable) {
    }
}
