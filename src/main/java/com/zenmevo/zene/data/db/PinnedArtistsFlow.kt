/*
 * Maps preferences to the pinned artist names. Each collect wraps the caller's collector in
 * PinnedArtistsFlowCollector and collects upstream through it.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PinnedArtistsFlow(private val upstream: Flow<Preferences>) : Flow<Array<String>?> {
    override suspend fun collect(collector: FlowCollector<Array<String>?>) =
        upstream.collect(PinnedArtistsFlowCollector(collector))
}
