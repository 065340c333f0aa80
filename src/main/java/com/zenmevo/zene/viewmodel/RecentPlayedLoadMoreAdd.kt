package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.recentplay.RecentPlayedEntity

/**
 * Pages append; a final page of exactly 50 still sets load-more.
 */
internal class RecentPlayedLoadMoreAdd(private val model: MyMusicViewModel) {
    suspend operator fun invoke(it: List<RecentPlayedEntity>) {
        // A full page of 50 means more may follow.
        model.recentSongPlayedLoadMore = it.size >= 50
        model.recentSongPlayedLoadList.addAll(it)
    }
}
