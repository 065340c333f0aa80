/*
 * Wraps a preferences flow so that each collection forwards every snapshot through
 * AlarmSongFlowCollector, which turns it into a MusicData value or null.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AlarmSongFlow(private val upstream: Flow<Preferences>) : Flow<MusicData?> {
    override suspend fun collect(collector: FlowCollector<MusicData?>) {
        upstream.collect(AlarmSongFlowCollector(collector))
    }

}
