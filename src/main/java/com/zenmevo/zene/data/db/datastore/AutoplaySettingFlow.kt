/*
 * Turns each stored preferences snapshot into the autoplay flag, emitted once per snapshot.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps stored preferences to the autoplay setting; enabled when nothing is stored.
class AutoplaySettingFlow(private val flow: Flow<Preferences>) : Flow<Boolean> {
    /**
     * Each call starts a separate collection of the upstream flow, suspending until that flow
     * ends.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(Collector(collector))
    }

    private class Collector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A change to any other key re-emits the same flag, since values are not deduplicated.
            downstream.emit(value[DataStorageSettings.AUTOPLAY_SETTINGS] ?: true)
        }
    }
}
