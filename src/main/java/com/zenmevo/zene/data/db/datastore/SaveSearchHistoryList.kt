/*
 * Takes the first array emitted by the flow, encodes it as a JSON string and stores it under
 * SEARCH_HISTORY_LIST.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.data.utils.moshi
import com.zenmevo.zene.di.ApplicationModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun saveSearchHistoryList(flow: Flow<Array<String>?>) {
    val adapter = moshi.adapter(Array<String>::class.java)
    // first() throws if the flow completes without emitting anything.
    val userPlayListJson = adapter.toJson(flow.first())
    DataStorageManager.getDataStore(ApplicationModule.context).edit {
        it[DataStorageUtil.SEARCH_HISTORY_LIST] = userPlayListJson
    }
}
