/*
 * Forwards the MUSIC_LOOP value from every preferences snapshot, one Boolean per upstream
 * emission.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.db.DataStoreManager.DataStoreManagerObjects
import kotlinx.coroutines.flow.FlowCollector

class MusicLoopFlowCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key means looping is off.
        val mode = value[DataStoreManagerObjects.MUSIC_LOOP] ?: false
        collector.emit(mode)
    }
}
