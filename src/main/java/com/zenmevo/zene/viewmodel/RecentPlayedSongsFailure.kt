/*
 * On a failed recent-plays load, replaces recentSongPlayed with a flow that emits a single empty
 * list and completes, so its collectors see no songs whatever the error was.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.recentplay.RecentPlayedEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

internal suspend fun MyMusicViewModel.recentPlayedSongsFailure(
    collector: FlowCollector<Flow<List<RecentPlayedEntity>>>,
    e: Throwable
) {
    recentSongPlayed = flowOf(emptyList())
}
