/*
 * Sets the model's defaultPlaylistSongs to 0 when invoked, and nothing is emitted through the
 * given collector.
 */
package com.zenmevo.zene.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class DefaultPlaylistSongsEmitZero(private val model: MyMusicViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        model.defaultPlaylistSongs = 0
    }
}
