/*
 * Uses Moshi to decode the PINNED_ARTISTS_LIST JSON array from each preferences snapshot, then
 * forwards the resulting array.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.db.DataStoreManager.DataStoreManagerObjects
import com.zenmevo.zene.utils.Utils
import kotlinx.coroutines.flow.FlowCollector

class PinnedArtistsFlowCollector(private val collector: FlowCollector<Array<String>?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val adapter = Utils.moshi.adapter(Array<String>::class.java)
        // A missing key decodes to an empty array. Malformed text makes fromJson throw out of
        // collect.
        val json = value[DataStoreManagerObjects.PINNED_ARTISTS_LIST] ?: "[]"
        // The nullable result of fromJson is passed on as is, which the nullable element type
        // allows.
        val artists = adapter.fromJson(json)
        collector.emit(artists)
    }
}
