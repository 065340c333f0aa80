/*
 * Converts preferences snapshots into the Wi-Fi-only download flag: collect subscribes upstream,
 * and the nested collector maps each snapshot as it arrives.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps stored preferences to the Wi-Fi-only offline download setting; disabled when nothing is stored.
class OfflineDownloadWifiFlow(private val flow: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(Collector(collector))
    }

    private class Collector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Emission suspends, so a slow downstream collector also holds back the upstream
            // preferences flow.
            downstream.emit(value[DataStorageSettings.DO_OFFLINE_DOWNLOAD_WIFI_SETTINGS] ?: false)
        }
    }
}
