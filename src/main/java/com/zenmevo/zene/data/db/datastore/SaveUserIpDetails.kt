/*
 * Serializes the first IP-details value from a flow to JSON with Moshi and stores that string
 * under one preferences key.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.data.utils.moshi
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.domain.IpJsonResponse
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

internal suspend fun saveUserIpDetails(flow: Flow<IpJsonResponse?>) {
    val adapter: JsonAdapter<IpJsonResponse> =
        moshi.adapter(IpJsonResponse::class.java)
    // Encoding precedes the edit, so the transaction only writes a ready string.
    val json = adapter.toJson(flow.first())

    val dataStore = DataStorageManager.getDataStore(ApplicationModule.context)
    dataStore.edit { preference ->
        preference[DataStorageUtil.IP_JSON] = json
    }
}
