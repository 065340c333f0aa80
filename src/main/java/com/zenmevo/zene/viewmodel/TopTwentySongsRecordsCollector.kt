/*
 * Hands the same recent-play records to both view model recommendation methods, songYouMayLike
 * first, then songsSuggestions.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.recentplay.RecentPlayedEntity

class TopTwentySongsRecordsCollector(private val viewModel: RoomDbViewModel) {
    fun collect(list: List<RecentPlayedEntity>) {
        viewModel.songYouMayLike(list)
        viewModel.songsSuggestions(list)
    }
}
