/*
 * Serializes the first array emitted by the flow to JSON and saves it under
 * SELECTED_FAVOURITE_ARTISTS_SONGS in the application DataStore.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.data.utils.moshi
import com.zenmevo.zene.di.ApplicationModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun saveSelectedFavouriteArtistsSongs(flow: Flow<Array<String>?>) {
    val adapter = moshi.adapter(Array<String>::class.java)
    val userPlayListJson = adapter.toJson(flow.first())
    // edit applies the change as one transaction, replacing any earlier value for this key.
    DataStorageManager.getDataStore(ApplicationModule.context).edit {
        it[DataStorageUtil.SELECTED_FAVOURITE_ARTISTS_SONGS] = userPlayListJson
    }
}
