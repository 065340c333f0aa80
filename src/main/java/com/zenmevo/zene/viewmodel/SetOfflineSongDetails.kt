package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedEntity
import kotlinx.coroutines.flow.Flow

suspend fun PlayerViewModel.setOfflineSongDetails(flow: Flow<OfflineDownloadedEntity?>) {
    // Stores the flow itself, not a value; consumers must collect it (null: not downloaded).
    offlineSongStatus = flow
}
