/*
 * Stores an already-encoded JSON string under PINNED_ARTISTS_LIST inside an open preferences edit.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.MutablePreferences

import com.zenmevo.zene.data.db.DataStoreManager.DataStoreManagerObjects.PINNED_ARTISTS_LIST

fun MutablePreferences.setPinnedArtistsList(json: String) {
    this[PINNED_ARTISTS_LIST] = json
}
