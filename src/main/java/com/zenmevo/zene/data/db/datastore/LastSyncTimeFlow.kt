package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.utils.Utils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastSyncTimeFlow(private val source: Flow<Preferences>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // Each preferences update yields one value, and while the key is unset the fallback is
        // computed anew each time.
        source.collect { preferences ->
            // Falls back to the default "days old" timestamp when no sync time is stored
            collector.emit(
                preferences[DataStorageUtil.LAST_SYNC_TIME] ?: Utils.daysOldTimestamp()
            )
        }
    }
}
