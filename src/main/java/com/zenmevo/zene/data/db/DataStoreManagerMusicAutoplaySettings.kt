/*
 * Saves the music autoplay flag to the preferences DataStore, using only the first value the flow
 * emits.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.di.BaseApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun DataStoreManager.saveMusicAutoplaySettings(value: Flow<Boolean>) {
    // Later emissions are ignored, so each call records one snapshot rather than tracking the
    // flow.
    getDataStore(BaseApp.context).edit { preferences ->
        preferences[DataStoreManager.DataStoreManagerObjects.MUSIC_AUTOPLAY] = value.first()
    }
}
