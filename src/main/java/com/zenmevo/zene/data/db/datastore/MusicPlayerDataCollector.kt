/*
 * Parses the JSON stored under the music player key into MusicPlayerData for every Preferences
 * snapshot and forwards one result per snapshot.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.utils.moshi
import com.zenmevo.zene.domain.MusicPlayerData
import kotlinx.coroutines.flow.FlowCollector

class MusicPlayerDataCollector(
    private val collector: FlowCollector<MusicPlayerData?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val adapter = moshi.adapter(MusicPlayerData::class.java)
        // A missing entry is parsed from "{}", so the downstream still gets an emission even when
        // nothing has been saved yet.
        val json = value[DataStorageUtil.MUSIC_PLAYER_DATA] ?: "{}"
        collector.emit(adapter.fromJson(json))
    }
}
