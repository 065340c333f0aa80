/*
 * Turns each stored preferences snapshot into the lock screen song flag, emitted through a private
 * collector that wraps the downstream one.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps stored preferences to the lock screen song setting; disabled when nothing is stored.
class LockScreenSongFlow(private val flow: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(Collector(collector))
    }

    /**
     * Forwards one Boolean per received snapshot, so a missing key yields false rather than
     * skipping an emission.
     */
    private class Collector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            downstream.emit(value[DataStorageSettings.SHOW_PLAYING_SONG_ON_LOCK_SCREEN_SETTINGS] ?: false)
        }
    }
}
