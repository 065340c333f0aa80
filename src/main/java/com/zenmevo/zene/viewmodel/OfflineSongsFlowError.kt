/*
 * On error, swaps the model's offlineSongsLists for a flow that emits one empty list, so readers
 * see no songs, and the throwable is discarded.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

internal class OfflineSongsFlowError(private val model: MyMusicViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Flow<List<OfflineDownloadedEntity>>>, e: Throwable) {
        model.offlineSongsLists = flowOf(emptyList())
    }
}
