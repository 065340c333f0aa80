/*
 * Exposes the stored music speed as a non-null Flow. Upstream is collected through
 * MusicSpeedFlowCollector, which is given an inline collector that forwards values to the caller.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.db.model.MusicSpeed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MusicSpeedFlow(private val upstream: Flow<Preferences>) : Flow<MusicSpeed> {
    override suspend fun collect(collector: FlowCollector<MusicSpeed>) =
        upstream.collect(MusicSpeedFlowCollector(object : FlowCollector<MusicSpeed?> {
            // Null values are skipped instead of forwarded, so such a snapshot produces no
            // downstream emission.
            override suspend fun emit(value: MusicSpeed?) {
                if (value != null) collector.emit(value)
            }
        }))
}
