/*
 * Persists a music speed setting into the app's DataStore.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.edit

import com.zenmevo.zene.data.db.model.MusicSpeed
import com.zenmevo.zene.di.BaseApp

import kotlinx.coroutines.flow.Flow

suspend fun musicSpeedSettings(value: Flow<MusicSpeed>) {
    // The flow is read inside this edit, so the transaction waits until the flow emits.
    DataStoreManager.getDataStore(BaseApp.context).edit { it.setMusicSpeed(value) }
}
