/*
 * Resets the model's recentSongPlayed to a flow emitting one empty list, so it reads as no
 * recently played songs, and the collector goes unused.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.recentplay.RecentPlayedEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

internal class RecentPlayedSongsStart(private val model: MyMusicViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Flow<List<RecentPlayedEntity>>>) {
        model.recentSongPlayed = flowOf(emptyList())
    }
}
