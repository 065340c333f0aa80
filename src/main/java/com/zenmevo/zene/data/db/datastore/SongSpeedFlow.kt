/*
 * Maps the upstream preferences flow to the stored song speed as Int values, delegating each
 * snapshot to SongSpeedFlowCollector.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SongSpeedFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(SongSpeedFlowCollector(collector))
    }
}
