/*
 * Exposes the stored splash-screen flag as a Boolean flow, re-emitting on each preferences
 * snapshot and defaulting to true when the flag is unset.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoShowSplashScreenFlow(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { preferences ->
            collector.emit(preferences[DataStorageUtil.DO_SHOW_SPLASH_SCREEN] ?: true)
        }
    }
}
