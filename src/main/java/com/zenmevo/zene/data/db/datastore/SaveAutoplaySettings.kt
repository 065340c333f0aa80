/*
 * Persists the first Boolean the flow emits as the autoplay preference in the app DataStore, on
 * the IO dispatcher.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.di.ApplicationModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun saveAutoplaySettings(flow: Flow<Boolean>) {
    withContext(Dispatchers.IO) {
        DataStorageManager.getDataStore(ApplicationModule.context).edit {
            // If the flow completes without emitting, first() throws and nothing is written.
            it[DataStorageUtil.DataStorageSettings.AUTOPLAY_SETTINGS] = flow.first()
        }
    }
}
