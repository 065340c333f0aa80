/*
 * Adapts a DataStore preferences stream into a stream of decoded login tokens, using a new
 * YtMusicTokensFlowCollector for each collect call.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.domain.WebMusicLoginTokens
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class YtMusicTokensFlow(private val flow: Flow<Preferences>) : Flow<WebMusicLoginTokens?> {
    override suspend fun collect(collector: FlowCollector<WebMusicLoginTokens?>) {
        flow.collect(YtMusicTokensFlowCollector(collector))
    }
}
