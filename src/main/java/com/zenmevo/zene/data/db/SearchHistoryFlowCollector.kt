/*
 * Decodes the stored search history JSON into a string array for each snapshot; a missing key is
 * read as "[]", which gives an empty array.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.Preferences

import com.zenmevo.zene.utils.Utils

import kotlinx.coroutines.flow.FlowCollector

class SearchHistoryFlowCollector(
    private val collector: FlowCollector<Array<String>?>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val adapter = Utils.moshi.adapter(Array<String>::class.java)
        // If the stored text is not a valid JSON array of strings, fromJson throws and collection
        // ends.
        val info = adapter.fromJson(
            value[DataStoreManager.DataStoreManagerObjects.SEARCH_HISTORY] ?: "[]"
        )
        collector.emit(info)
    }
}
