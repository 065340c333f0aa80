/*
 * Maps preferences to the MUSIC_LOOP flag. Each collect re-collects upstream through a
 * MusicLoopFlowCollector around the caller's collector.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MusicLoopFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(MusicLoopFlowCollector(collector))
}
