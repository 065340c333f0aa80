/*
 * Turns a preferences flow into a flow of MusicPlayerData by wrapping each downstream collector in
 * MusicPlayerFlowCollector, which decodes every snapshot.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.Preferences

import com.zenmevo.zene.data.db.model.MusicPlayerData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MusicPlayerFlow(
    private val flow: Flow<Preferences>,
) : Flow<MusicPlayerData?> {
    override suspend fun collect(collector: FlowCollector<MusicPlayerData?>) {
        flow.collect(MusicPlayerFlowCollector(collector))
    }
}
