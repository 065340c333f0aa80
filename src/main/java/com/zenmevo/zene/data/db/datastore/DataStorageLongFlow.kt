/*
 * Turns a Preferences flow into a Flow<Long>: each collect subscribes to the source anew and
 * passes every snapshot to DataStorageLongCollector.
 */
package com.zenmevo.zene.data.db.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class DataStorageLongFlow(private val source: Flow<Preferences>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(DataStorageLongCollector(collector))
    }
}
