/*
 * Saves the first favourite radio list the flow emits into the app's preferences DataStore as a
 * JSON string.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.data.utils.moshi
import com.zenmevo.zene.di.ApplicationModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun favouriteRadioList(flow: Flow<Array<String>?>) {
    val adapter = moshi.adapter<Array<String>>(Array<String>::class.java)
    // Encoding happens before edit, so the transaction only stores the finished string.
    val json = adapter.toJson(flow.first())

    DataStorageManager.getDataStore(ApplicationModule.context).edit {
        it[DataStorageUtil.FAVOURITE_RADIO_LIST] = json
    }
}
