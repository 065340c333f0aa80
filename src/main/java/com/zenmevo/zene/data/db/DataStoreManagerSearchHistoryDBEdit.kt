/*
 * Puts the search history JSON string under SEARCH_HISTORY, while the caller does the encoding and
 * opens the edit.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.MutablePreferences

import com.zenmevo.zene.data.db.DataStoreManager.DataStoreManagerObjects.SEARCH_HISTORY

fun MutablePreferences.setSearchHistoryDB(json: String) {
    this[SEARCH_HISTORY] = json
}
