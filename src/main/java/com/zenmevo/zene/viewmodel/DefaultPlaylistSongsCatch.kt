/*
 * On any error, resets the model's defaultPlaylistSongs count to 0, and the collector receives
 * nothing.
 */
package com.zenmevo.zene.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class DefaultPlaylistSongsCatch(private val model: MyMusicViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Int>, e: Throwable) {
        model.defaultPlaylistSongs = 0
    }
}
