/*
 * Writes the first value of a music speed flow into MUSIC_SPEED as its name string.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.MutablePreferences

import com.zenmevo.zene.data.db.DataStoreManager.DataStoreManagerObjects.MUSIC_SPEED
import com.zenmevo.zene.data.db.model.MusicSpeed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun MutablePreferences.setMusicSpeed(value: Flow<MusicSpeed>) {
    // first() suspends until one value arrives and ignores later ones; an empty flow throws
    // NoSuchElementException.
    this[MUSIC_SPEED] = value.first().name
}
