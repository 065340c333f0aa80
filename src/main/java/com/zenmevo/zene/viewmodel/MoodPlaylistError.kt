/*
 * Records a failure by storing the throwable as APIResponse.Error in HomeViewModel's moodPlaylist;
 * it emits nothing to the collector it receives.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMoodPlaylistData
import kotlinx.coroutines.flow.FlowCollector

internal class MoodPlaylistError(private val model: HomeViewModel) :
    suspend (FlowCollector<ZeneMoodPlaylistData>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ZeneMoodPlaylistData>, e: Throwable) {
        model.moodPlaylist = APIResponse.Error(e)
    }
}
