/*
 * Turns the first search history array from the flow into JSON with Moshi and saves the string
 * through a DataStore edit.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.edit

import com.zenmevo.zene.di.BaseApp
import com.zenmevo.zene.utils.Utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun searchHistoryDB(value: Flow<Array<String>>) {
    val json = Utils.moshi.adapter(Array<String>::class.java).toJson(value.first())
    DataStoreManager.getDataStore(BaseApp.context).edit { it.setSearchHistoryDB(json) }
}
