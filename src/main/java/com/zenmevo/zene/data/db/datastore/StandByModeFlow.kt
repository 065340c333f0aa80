/*
 * Derives the stand-by mode flag from stored preferences, wrapping the downstream collector so
 * each upstream snapshot becomes one Boolean.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps stored preferences to the stand-by mode setting; disabled when nothing is stored.
class StandByModeFlow(private val flow: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Errors thrown by the downstream or upstream collector propagate out of this call,
        // because nothing here catches them.
        flow.collect(Collector(collector))
    }

    private class Collector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            downstream.emit(value[DataStorageSettings.STAND_BY_MODE_SETTINGS] ?: false)
        }
    }
}
