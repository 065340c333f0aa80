/*
 * Exposes the favourite artists-songs array as a flow; each collect subscribes to the Preferences
 * source anew and decodes it through FavouriteArtistsSongsCollector.
 */
package com.zenmevo.zene.data.db.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class FavouriteArtistsSongsFlow(private val source: Flow<Preferences>) : Flow<Array<String>?> {
    override suspend fun collect(collector: FlowCollector<Array<String>?>) {
        source.collect(FavouriteArtistsSongsCollector(collector))
    }
}
