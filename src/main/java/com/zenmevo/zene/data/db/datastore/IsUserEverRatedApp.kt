/*
 * Writes the flow's first Boolean, whether the user ever rated the app, into the app's preferences
 * DataStore.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.di.ApplicationModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun isUserEverRatedApp(flow: Flow<Boolean>) {
    DataStorageManager.getDataStore(ApplicationModule.context).edit {
        val key = DataStorageUtil.IS_USER_EVER_RATED_APP
        // first() suspends inside the edit transaction until the flow emits a value.
        it[key] = flow.first()
    }
}
