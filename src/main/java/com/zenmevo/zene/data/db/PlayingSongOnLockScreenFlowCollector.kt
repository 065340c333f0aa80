/*
 * Forwards the PLAYING_SONG_ON_LOCK_SCREEN value from each preferences snapshot to the wrapped
 * collector.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.db.DataStoreManager.DataStoreManagerObjects
import kotlinx.coroutines.flow.FlowCollector

class PlayingSongOnLockScreenFlowCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The flag is off by default while nothing has been stored.
        val mode = value[DataStoreManagerObjects.PLAYING_SONG_ON_LOCK_SCREEN] ?: false
        collector.emit(mode)
    }
}
