/*
 * Reads MUSIC_AUTOPLAY from each preferences snapshot and forwards it downstream.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.db.DataStoreManager.DataStoreManagerObjects
import kotlinx.coroutines.flow.FlowCollector

class MusicAutoplayFlowCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Autoplay counts as on until a value is stored, unlike the loop and lock-screen flags,
        // which default to off.
        val mode = value[DataStoreManagerObjects.MUSIC_AUTOPLAY] ?: true
        collector.emit(mode)
    }
}
