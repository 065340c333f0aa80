/*
 * Turns a DataStore preferences stream into a Long stream, where each snapshot is mapped to one
 * timestamp by ApiKeyCacheTimestampFlowCollector.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApiKeyCacheTimestampFlow(private val flow: Flow<Preferences>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(ApiKeyCacheTimestampFlowCollector(collector))
    }
}
