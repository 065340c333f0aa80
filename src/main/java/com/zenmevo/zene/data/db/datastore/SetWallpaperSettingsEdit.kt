/*
 * Builds an edit transform without writing anything; passing it to DataStore edit stores the
 * flow's first Int as the wallpaper setting.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

fun setWallpaperSettingsEdit(flow: Flow<Int>): suspend (MutablePreferences) -> Unit = {
    it[DataStorageUtil.DataStorageSettings.SET_WALLPAPER_SETTINGS] = flow.first()
}
