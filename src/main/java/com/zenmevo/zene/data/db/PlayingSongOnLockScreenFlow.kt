/*
 * Maps preferences to the PLAYING_SONG_ON_LOCK_SCREEN flag. Each collect re-collects upstream
 * through a PlayingSongOnLockScreenFlowCollector around the caller's collector.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayingSongOnLockScreenFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(PlayingSongOnLockScreenFlowCollector(collector))
}
