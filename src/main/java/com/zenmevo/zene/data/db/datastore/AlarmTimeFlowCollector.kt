/*
 * Reads the alarm-time entry from each preferences snapshot and emits it; when the key is absent
 * it emits "00:00", so downstream never receives null.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings.ALARM_TIME_SETTINGS
import kotlinx.coroutines.flow.FlowCollector

class AlarmTimeFlowCollector(private val collector: FlowCollector<String>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[ALARM_TIME_SETTINGS] ?: "00:00"
        )
    }

}
