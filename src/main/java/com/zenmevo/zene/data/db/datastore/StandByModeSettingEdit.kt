package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.MutablePreferences
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

// Stores the first value of the given flow as the stand-by mode setting.
class StandByModeSettingEdit(private val flow: Flow<Boolean>) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        // first() suspends until the flow emits, then cancels it; an empty flow throws
        // NoSuchElementException.
        preferences[DataStorageSettings.STAND_BY_MODE_SETTINGS] = flow.first()
    }
}
