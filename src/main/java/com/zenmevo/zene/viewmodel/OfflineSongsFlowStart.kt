/*
 * Seeds the model's offlineSongsLists with a flow of one empty list, so it reads as no songs, and
 * the collector parameter is left unused.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

internal class OfflineSongsFlowStart(private val model: MyMusicViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Flow<List<OfflineDownloadedEntity>>>) {
        model.offlineSongsLists = flowOf(emptyList())
    }
}
