/*
 * Parses the JSON stored under the login user key into LoginUserData for every Preferences
 * snapshot and forwards one result per snapshot.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.utils.moshi
import com.zenmevo.zene.domain.LoginUserData
import kotlinx.coroutines.flow.FlowCollector

class LoginUserDataCollector(
    private val collector: FlowCollector<LoginUserData?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val adapter = moshi.adapter(LoginUserData::class.java)
        // A missing entry is parsed from "{}" instead of being skipped, so collectors still
        // receive a value whenever preferences change.
        val json = value[DataStorageUtil.LOGIN_USER_DATA] ?: "{}"
        collector.emit(adapter.fromJson(json))
    }
}
