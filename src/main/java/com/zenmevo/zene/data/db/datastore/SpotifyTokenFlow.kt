/*
 * Emits the stored SPOTIFY_TOKEN_DATA string for each preferences snapshot, or an empty string
 * when nothing is saved.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun spotifyTokenFlow(flow: Flow<Preferences>): Flow<String> {
    return flow.map {
        it[DataStorageUtil.SPOTIFY_TOKEN_DATA] ?: ""
    }
}
