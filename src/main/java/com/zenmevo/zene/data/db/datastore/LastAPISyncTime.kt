/*
 * Writes the flow's first Long into the app's preferences DataStore as the last API sync time.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.di.ApplicationModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun lastAPISyncTime(flow: Flow<Long>) {
    DataStorageManager.getDataStore(ApplicationModule.context).edit {
        val key = DataStorageUtil.LAST_SYNC_TIME
        // An empty flow makes first() throw, leaving the stored value unchanged.
        it[key] = flow.first()
    }
}
