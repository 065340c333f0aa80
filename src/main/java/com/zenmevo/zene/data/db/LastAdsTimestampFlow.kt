/*
 * Maps preferences to the last-ads timestamp. Each collect wraps the caller's collector in
 * LastAdsTimestampFlowCollector and re-collects upstream through it.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastAdsTimestampFlow(private val upstream: Flow<Preferences>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) =
        upstream.collect(LastAdsTimestampFlowCollector(collector))
}
