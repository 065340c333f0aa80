/*
 * Exposes saved music player state as a flow: each collect subscribes to the Preferences source
 * anew and routes every snapshot through MusicPlayerDataCollector.
 */
package com.zenmevo.zene.data.db.datastore

import com.zenmevo.zene.domain.MusicPlayerData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class MusicPlayerDataFlow(private val source: Flow<Preferences>) : Flow<MusicPlayerData?> {
    override suspend fun collect(collector: FlowCollector<MusicPlayerData?>) {
        source.collect(MusicPlayerDataCollector(collector))
    }
}
