/*
 * Writes the first Boolean from the flow under the offline-download Wi-Fi key of the app
 * DataStore, switching to the IO dispatcher.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.di.ApplicationModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun saveDoOfflineDownloadWifiSettings(flow: Flow<Boolean>) {
    withContext(Dispatchers.IO) {
        DataStorageManager.getDataStore(ApplicationModule.context).edit {
            // first() takes one value and stops collecting, so later emissions are ignored.
            it[DataStorageUtil.DataStorageSettings.DO_OFFLINE_DOWNLOAD_WIFI_SETTINGS] = flow.first()
        }
    }
}
