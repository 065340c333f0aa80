/*
 * Saves the first Int the flow emits under the offline songs key, using the same pattern as the
 * Boolean setting savers.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.di.ApplicationModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun saveOfflineSongsSettings(flow: Flow<Int>) {
    withContext(Dispatchers.IO) {
        DataStorageManager.getDataStore(ApplicationModule.context).edit {
            // Only this key changes, and the edit keeps every other stored preference as it was.
            it[DataStorageUtil.DataStorageSettings.OFFLINE_SONGS_SETTINGS] = flow.first()
        }
    }
}
