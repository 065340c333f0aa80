/*
 * Turns each preferences snapshot into a MusicSpeed by passing the stored speed text to
 * MusicSpeed.valueOf, using "1" when the key is absent, and emits the result.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.Preferences

import com.zenmevo.zene.data.db.model.MusicSpeed

import kotlinx.coroutines.flow.FlowCollector

class MusicSpeedFlowCollector(
    private val collector: FlowCollector<MusicSpeed?>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val info = value[DataStoreManager.DataStoreManagerObjects.MUSIC_SPEED] ?: "1"
        collector.emit(MusicSpeed.valueOf(info))
    }
}
