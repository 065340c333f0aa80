/*
 * Maps each preferences snapshot to the value stored under API_KEY_CACHE_TIMESTAMP and forwards it
 * downstream, one Long per snapshot.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.API_KEY_CACHE_TIMESTAMP
import com.zenmevo.zene.utils.Utils
import kotlinx.coroutines.flow.FlowCollector

class ApiKeyCacheTimestampFlowCollector(private val collector: FlowCollector<Long>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key is not an error here, because the value of Utils.daysOldTimestamp() is
        // emitted in its place.
        val timestamp = value[API_KEY_CACHE_TIMESTAMP] ?: Utils.daysOldTimestamp()
        collector.emit(timestamp)
    }
}
