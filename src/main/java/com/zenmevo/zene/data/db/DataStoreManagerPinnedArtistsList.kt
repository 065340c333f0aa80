/*
 * Turns the first artist array from the flow into JSON with Moshi, then stores that string through
 * a DataStore edit.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.edit

import com.zenmevo.zene.di.BaseApp
import com.zenmevo.zene.utils.Utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun pinnedArtistsList(value: Flow<Array<String>?>) {
    // The JSON is built before the edit opens, so only a finished string goes into the
    // transaction.
    val json = Utils.moshi.adapter(Array<String>::class.java).toJson(value.first())
    DataStoreManager.getDataStore(BaseApp.context).edit { it.setPinnedArtistsList(json) }
}
