package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedEntity

/**
 * Pages append; a final page of exactly 50 still sets load-more.
 */
internal class OfflineSongsLoadAdd(private val model: MyMusicViewModel) {
    suspend operator fun invoke(it: List<OfflineDownloadedEntity>) {
        // A full page of 50 means more may follow.
        model.offlineSongsLoadMore = it.size >= 50
        model.offlineSongsLoadList.addAll(it)
    }
}
