/*
 * Decodes the alarm-song entry of each preferences snapshot from JSON with the shared moshi
 * instance and emits the resulting MusicData downstream, once per snapshot.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings.ALARM_SONG_SETTINGS
import com.zenmevo.zene.data.utils.moshi
import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.flow.FlowCollector

class AlarmSongFlowCollector(private val collector: FlowCollector<MusicData?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The adapter is fetched again on every snapshot, and its fromJson result is nullable,
        // which is why this collector emits MusicData?.
        val jsonAdapter = moshi.adapter(MusicData::class.java)
        // A missing entry is parsed as an empty JSON object
        collector.emit(jsonAdapter.fromJson(value[ALARM_SONG_SETTINGS] ?: "{}"))
    }
}
