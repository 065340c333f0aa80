/*
 * Saves the first LoginUserData the flow emits into the app's preferences DataStore, encoded as
 * JSON by the shared Moshi instance.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.data.utils.moshi
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.domain.LoginUserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun loginUser(flow: Flow<LoginUserData?>) {
    val adapter = moshi.adapter<LoginUserData>(LoginUserData::class.java)
    // The value becomes a JSON string before edit opens, so only the string write runs in the
    // transaction.
    val json = adapter.toJson(flow.first())

    DataStorageManager.getDataStore(ApplicationModule.context).edit {
        it[DataStorageUtil.LOGIN_USER_DATA] = json
    }
}
