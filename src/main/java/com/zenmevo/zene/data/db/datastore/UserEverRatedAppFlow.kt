/*
 * Maps each preferences snapshot to whether the user has ever rated the app, emitting false until
 * the flag is stored.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserEverRatedAppFlow(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { preferences ->
            collector.emit(preferences[DataStorageUtil.IS_USER_EVER_RATED_APP] ?: false)
        }
    }
}
