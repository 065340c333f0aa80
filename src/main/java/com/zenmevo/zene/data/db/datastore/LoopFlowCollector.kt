/*
 * Emits the loop flag from each preferences snapshot; a missing key yields false, so collectors
 * see looping as off until a value is stored.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings.LOOP_SETTINGS
import kotlinx.coroutines.flow.FlowCollector

class LoopFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[LOOP_SETTINGS] ?: false)
    }

}
