/*
 * Turns a DataStore preferences stream into a Long stream, where each snapshot is mapped to one
 * timestamp by DownloadAppListCacheTimestampFlowCollector on every collect call.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadAppListCacheTimestampFlow(private val flow: Flow<Preferences>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(DownloadAppListCacheTimestampFlowCollector(collector))
    }
}
