/*
 * Decodes each Preferences snapshot into the search history string array and forwards exactly one
 * result per snapshot.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.utils.moshi
import kotlinx.coroutines.flow.FlowCollector

class SearchHistoryCollector(
    private val collector: FlowCollector<Array<String>?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val adapters = moshi.adapter(Array<String>::class.java)
        // A missing key falls back to "[]", so history that was never written arrives as an empty
        // array.
        collector.emit(adapters.fromJson(value[DataStorageUtil.SEARCH_HISTORY_LIST] ?: "[]"))
    }
}
