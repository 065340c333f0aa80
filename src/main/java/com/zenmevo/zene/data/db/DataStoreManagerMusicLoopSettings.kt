/*
 * Saves the music loop flag to the preferences DataStore from the flow's first emitted value.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.di.BaseApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun DataStoreManager.saveMusicLoopSettings(value: Flow<Boolean>) {
    // Calling it again overwrites the stored flag, since DataStore keeps one value per key.
    getDataStore(BaseApp.context).edit { preferences ->
        preferences[DataStoreManager.DataStoreManagerObjects.MUSIC_LOOP] = value.first()
    }
}
