/*
 * Emits the songs-quality entry of each preferences snapshot; when the key is missing it emits the
 * v value of SongsQualityInfo.HIGH_QUALITY, so an absent setting reads as the high-quality
 * default.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings.SONGS_QUALITY_SETTINGS
import kotlinx.coroutines.flow.FlowCollector

class SongsQualityFlowCollector(private val collector: FlowCollector<Int>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[SONGS_QUALITY_SETTINGS] ?: SongsQualityInfo.HIGH_QUALITY.v)
    }

}
