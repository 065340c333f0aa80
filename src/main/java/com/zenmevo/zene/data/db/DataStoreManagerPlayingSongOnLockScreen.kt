/*
 * Saves the lock-screen playing-song flag by running its setter inside a DataStore edit
 * transaction.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.edit

import com.zenmevo.zene.di.BaseApp

import kotlinx.coroutines.flow.Flow

suspend fun playingSongOnLockScreen(value: Flow<Boolean>) {
    DataStoreManager.getDataStore(BaseApp.context).edit { it.setPlayingSongOnLockScreen(value) }
}
