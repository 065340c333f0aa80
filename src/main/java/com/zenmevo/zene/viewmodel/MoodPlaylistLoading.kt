/*
 * Sets HomeViewModel's moodPlaylist to APIResponse.Loading when invoked, replacing any earlier
 * result; it emits nothing to the collector it receives.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMoodPlaylistData
import kotlinx.coroutines.flow.FlowCollector

internal class MoodPlaylistLoading(private val model: HomeViewModel) :
    suspend (FlowCollector<ZeneMoodPlaylistData>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ZeneMoodPlaylistData>) {
        model.moodPlaylist = APIResponse.Loading
    }
}
