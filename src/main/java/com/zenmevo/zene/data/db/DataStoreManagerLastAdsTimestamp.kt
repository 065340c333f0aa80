/*
 * Stores a single Long in the preferences DataStore, taken from the first value the given flow
 * emits.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.di.BaseApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun DataStoreManager.saveLastAdsTimestamp(value: Flow<Long>) {
    // first() runs inside the edit, so an empty flow throws and the edit writes nothing.
    getDataStore(BaseApp.context).edit { preferences ->
        preferences[DataStoreManager.DataStoreManagerObjects.LAST_ADS_TIMESTAMP] = value.first()
    }
}
