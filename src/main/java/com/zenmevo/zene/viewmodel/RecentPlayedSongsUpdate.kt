/*
 * Replaces the view model's recently played flow with the given flow; nothing is collected or
 * copied here.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.recentplay.RecentPlayedEntity
import kotlinx.coroutines.flow.Flow

internal suspend fun MyMusicViewModel.updateRecentPlayedSongs(
    flow: Flow<List<RecentPlayedEntity>>
) {
    recentSongPlayed = flow
}
