/*
 * Decodes each Preferences snapshot into the favourite artists-songs string array and forwards
 * exactly one result per snapshot.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.utils.moshi
import kotlinx.coroutines.flow.FlowCollector

class FavouriteArtistsSongsCollector(
    private val collector: FlowCollector<Array<String>?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val adapters = moshi.adapter(Array<String>::class.java)
        // A missing key falls back to "[]", so a list that was never written arrives as an empty
        // array.
        collector.emit(adapters.fromJson(value[DataStorageUtil.SELECTED_FAVOURITE_ARTISTS_SONGS] ?: "[]"))
    }
}
