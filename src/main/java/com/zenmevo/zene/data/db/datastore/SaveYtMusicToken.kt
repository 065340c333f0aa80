/*
 * Serializes the flow's first token set to JSON and stores it in the app's preferences DataStore.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.edit

import com.zenmevo.zene.data.db.datastore.DataStorageManager.getDataStore
import com.zenmevo.zene.data.utils.moshi
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.domain.WebMusicLoginTokens

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun Flow<WebMusicLoginTokens>.saveYtMusicToken() {
    // Waits for the first emission; an empty flow throws before any write.
    val json =
        moshi.adapter(WebMusicLoginTokens::class.java).toJson(first())

    ApplicationModule.context.getDataStore().edit {
        ytMusicTokenEdit(json)(it)
    }
}
