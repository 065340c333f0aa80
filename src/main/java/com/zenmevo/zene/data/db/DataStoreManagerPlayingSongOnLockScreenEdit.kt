/*
 * Writes the first Boolean from the given flow into PLAYING_SONG_ON_LOCK_SCREEN, and later values
 * are ignored.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.MutablePreferences

import com.zenmevo.zene.data.db.DataStoreManager.DataStoreManagerObjects.PLAYING_SONG_ON_LOCK_SCREEN

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun MutablePreferences.setPlayingSongOnLockScreen(value: Flow<Boolean>) {
    this[PLAYING_SONG_ON_LOCK_SCREEN] = value.first()
}
