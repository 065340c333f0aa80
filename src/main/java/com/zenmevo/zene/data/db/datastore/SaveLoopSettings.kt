/*
 * Stores the flow's first Boolean as the loop preference, running the DataStore edit on the IO
 * dispatcher.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.di.ApplicationModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun saveLoopSettings(flow: Flow<Boolean>) {
    withContext(Dispatchers.IO) {
        DataStorageManager.getDataStore(ApplicationModule.context).edit {
            // The edit stays open while first() suspends, so the write waits for the first
            // emission.
            it[DataStorageUtil.DataStorageSettings.LOOP_SETTINGS] = flow.first()
        }
    }
}
