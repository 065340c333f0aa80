/*
 * Turns the upstream preferences flow into a flow of the loop setting, with LoopFlowCollector
 * mapping each snapshot to a Boolean.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoopFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(LoopFlowCollector(collector))
    }
}
