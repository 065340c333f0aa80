/*
 * Serializes a MusicPlayerData with the shared Moshi adapter and stores the resulting JSON string
 * in the preferences DataStore.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.data.db.model.MusicPlayerData
import com.zenmevo.zene.di.BaseApp
import com.zenmevo.zene.utils.Utils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun DataStoreManager.saveMusicPlayerDB(value: Flow<MusicPlayerData>) {
    // Serialization happens before edit, so an empty flow or a Moshi failure throws without
    // opening the DataStore transaction.
    val mPlayer = Utils.moshi.adapter(MusicPlayerData::class.java)
    val mJson = mPlayer.toJson(value.first())

    // The whole player state is one string value, so each save replaces it entirely.
    getDataStore(BaseApp.context).edit { preferences ->
        preferences[DataStoreManager.DataStoreManagerObjects.MUSIC_PLAYER] = mJson
    }
}
