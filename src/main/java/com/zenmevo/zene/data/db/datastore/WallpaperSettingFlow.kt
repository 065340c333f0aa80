/*
 * Exposes the stored wallpaper choice as an Int stream, mapping every preferences snapshot through
 * the nested collector.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps stored preferences to the wallpaper setting; falls back to SetWallpaperInfo.NONE.
class WallpaperSettingFlow(private val flow: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(Collector(collector))
    }

    private class Collector(private val downstream: FlowCollector<Int>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A stored Int is forwarded unchanged, and the same value is re-sent whenever any
            // other preference changes.
            downstream.emit(value[DataStorageSettings.SET_WALLPAPER_SETTINGS] ?: SetWallpaperInfo.NONE.v)
        }
    }
}
