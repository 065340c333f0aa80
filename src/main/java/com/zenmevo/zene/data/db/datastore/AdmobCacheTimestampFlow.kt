/*
 * Turns a DataStore preferences stream into a Long stream, where each preferences snapshot is
 * mapped to one timestamp by AdmobCacheTimestampFlowCollector.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AdmobCacheTimestampFlow(private val flow: Flow<Preferences>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(AdmobCacheTimestampFlowCollector(collector))
    }
}
