/*
 * Exposes the stored alarm time as a flow of strings, running AlarmTimeFlowCollector over every
 * preferences snapshot the upstream flow emits.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AlarmTimeFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AlarmTimeFlowCollector(collector))
    }

}
