/*
 * Maps the upstream preferences flow to the stored songs-quality setting as Int values, passing
 * each snapshot through SongsQualityFlowCollector.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SongsQualityFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(SongsQualityFlowCollector(collector))
    }
}
