/*
 * Stores a flow's first string as the Spotify token.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.di.ApplicationModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

internal suspend fun saveSpotifyToken(flow: Flow<String>) {
    val dataStore = DataStorageManager.getDataStore(ApplicationModule.context)
    // The write waits inside the edit block until the flow emits once.
    dataStore.edit { preference ->
        preference[DataStorageUtil.SPOTIFY_TOKEN_DATA] = flow.first()
    }
}
