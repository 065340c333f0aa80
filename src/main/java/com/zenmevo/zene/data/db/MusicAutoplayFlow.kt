/*
 * Maps preferences to the MUSIC_AUTOPLAY flag. Each collect runs upstream through a
 * MusicAutoplayFlowCollector that wraps the caller's collector.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MusicAutoplayFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(MusicAutoplayFlowCollector(collector))
}
