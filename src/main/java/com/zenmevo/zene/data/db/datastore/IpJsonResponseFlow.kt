/*
 * Maps each emitted preferences snapshot to an IpJsonResponse decoded with Moshi from the string
 * stored under the IP_JSON key.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.utils.moshi
import com.zenmevo.zene.domain.IpJsonResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun ipJsonResponseFlow(flow: Flow<Preferences>): Flow<IpJsonResponse?> {
    return flow.map {
        val adapter = moshi.adapter(IpJsonResponse::class.java)
        val playlistJson = it[DataStorageUtil.IP_JSON]
        // When no entry is stored, the empty JSON object is decoded instead.
        adapter.fromJson(playlistJson ?: "{}")
    }
}
