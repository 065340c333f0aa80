/*
 * Parses the user-auth entry of each preferences snapshot as JSON with the shared moshi instance
 * and emits the resulting UserAuthData downstream, once per snapshot.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings.USER_AUTH_DATA
import com.zenmevo.zene.data.utils.moshi
import com.zenmevo.zene.domain.UserAuthData
import kotlinx.coroutines.flow.FlowCollector

class UserAuthFlowCollector(private val collector: FlowCollector<UserAuthData?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The adapter is fetched again on every snapshot, and its fromJson result is nullable,
        // which is why this collector emits UserAuthData?.
        val jsonAdapter = moshi.adapter(UserAuthData::class.java)
        // A missing entry is parsed as an empty JSON object
        collector.emit(jsonAdapter.fromJson(value[USER_AUTH_DATA] ?: "{}"))
    }

}
