/*
 * Writes the flow's first Long into the app's preferences DataStore as the download app list cache
 * timestamp.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.di.ApplicationModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun downloadAppListCacheTimestamp(flow: Flow<Long>) {
    DataStorageManager.getDataStore(ApplicationModule.context).edit {
        val key = DataStorageUtil.DOWNLOAD_APP_LIST_CACHE_TIMESTAMP
        // An empty flow makes first() throw inside edit, so nothing is written.
        it[key] = flow.first()
    }
}
