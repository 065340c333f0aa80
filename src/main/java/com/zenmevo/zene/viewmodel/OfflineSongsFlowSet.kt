/*
 * Assigns the given flow of offline downloaded entities to the model's offlineSongsLists,
 * replacing whatever flow it held before.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedEntity
import kotlinx.coroutines.flow.Flow

internal class OfflineSongsFlowSet(private val model: MyMusicViewModel) {
    suspend operator fun invoke(it: Flow<List<OfflineDownloadedEntity>>) {
        model.offlineSongsLists = it
    }
}
