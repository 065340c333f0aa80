/*
 * Stores the flow's first timestamp under the ads-list cache key.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.edit

import com.zenmevo.zene.data.db.datastore.DataStorageManager.getDataStore
import com.zenmevo.zene.di.ApplicationModule

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun Flow<Long>.saveZeneAdsCacheTimestamp() {
    ApplicationModule.context.getDataStore().edit {
        // first() suspends inside the edit block, holding the transaction open until the flow
        // emits.
        it[DataStorageUtil.ZENE_ADS_LISTS_CACHE_TIMESTAMP] = first()
    }
}
