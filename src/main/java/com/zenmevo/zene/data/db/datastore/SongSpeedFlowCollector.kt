/*
 * Emits the song-speed entry of each preferences snapshot, falling back to the v value of
 * SongSpeed.ONE when no speed has been saved, so emissions are never null.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings.SONG_SPEED_SETTINGS
import kotlinx.coroutines.flow.FlowCollector

class SongSpeedFlowCollector(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[SONG_SPEED_SETTINGS] ?: SongSpeed.ONE.v)
    }

}
