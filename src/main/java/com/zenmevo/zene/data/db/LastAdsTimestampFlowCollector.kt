/*
 * Turns each preferences snapshot into one Long for the wrapped collector, so there is exactly one
 * emission per upstream emission.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.db.DataStoreManager.DataStoreManagerObjects
import kotlinx.coroutines.flow.FlowCollector

class LastAdsTimestampFlowCollector(private val collector: FlowCollector<Long>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // If the key is absent, the fixed literal default is used, so downstream never receives
        // null.
        val timestamp = value[DataStoreManagerObjects.LAST_ADS_TIMESTAMP] ?: 1721759124000
        collector.emit(timestamp)
    }
}
