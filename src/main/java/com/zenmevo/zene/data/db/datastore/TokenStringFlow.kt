/*
 * Adapts a DataStore preferences stream into a String stream by wrapping the downstream collector
 * in a new TokenStringFlowCollector on each collect call.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokenStringFlow(private val flow: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(TokenStringFlowCollector(collector))
    }
}
