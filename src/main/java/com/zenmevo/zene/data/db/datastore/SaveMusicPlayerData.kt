/*
 * Waits for the first value of the given flow, serializes it to JSON with Moshi, and writes that
 * string under MUSIC_PLAYER_DATA in the application DataStore.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.data.utils.moshi
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.domain.MusicPlayerData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun saveMusicPlayerData(flow: Flow<MusicPlayerData?>) {
    val adapter = moshi.adapter(MusicPlayerData::class.java)
    // Later emissions are ignored, since first() cancels collection after one value.
    val userPlayListJson = adapter.toJson(flow.first())
    DataStorageManager.getDataStore(ApplicationModule.context).edit {
        it[DataStorageUtil.MUSIC_PLAYER_DATA] = userPlayListJson
    }
}
