/*
 * Replaces, rather than appends to, the top-listened list with the pair's songs and stores the
 * pair's Boolean flag.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.recentplay.RecentPlayedEntity

internal suspend fun MyMusicViewModel.applyTopSongsListened(pair: Pair<Boolean, List<RecentPlayedEntity>>) {
    isTopListenSongThisWeekList.clear()
    topListenSongThisWeek = pair.first
    isTopListenSongThisWeekList.addAll(pair.second)
}
