/*
 * A suspend function object, shaped like the block DataStore's edit takes, that writes the given
 * JSON string unchanged under USER_INFOS.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.MutablePreferences
import com.zenmevo.zene.data.db.DataStoreManager.DataStoreManagerObjects

class DataStoreManagerUserInfoLambda(private val json: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreManagerObjects.USER_INFOS] = json
    }

}
