package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings.ALLOW_FULL_SONG_SETTINGS
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings.OFFLINE_SONGS_SETTINGS
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings.SHOW_PLAYING_SONG_ON_LOCK_SCREEN_SETTINGS
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings.SHOW_SONG_WALLPAPER_SETTINGS
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings.SONGS_QUALITY_SETTINGS
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings.SONG_SPEED_SETTINGS
import com.zenmevo.zene.di.ApplicationModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Each property reads the store from ApplicationModule.context when this object is first accessed.
 * The mapped flows emit again on every change to the store, not only when their own key changes.
 */
object DataStorageSettingsManager {

    /**
     * A missing key yields the default without writing it, so the key stays absent until a setter
     * runs.
     */
    val wallpaperViewSettings = DataStorageManager.getDataStore(ApplicationModule.context).data.map {
        it[SHOW_SONG_WALLPAPER_SETTINGS] ?: WallpaperViews.WHEN_EXPANDED_ONLY.v
    }

    val showPlayingSongOnLockScreenSettings = DataStorageManager.getDataStore(ApplicationModule.context).data.map {
        it[SHOW_PLAYING_SONG_ON_LOCK_SCREEN_SETTINGS] ?: false
    }

    val songQualitySettings = DataStorageManager.getDataStore(ApplicationModule.context).data.map {
        it[SONGS_QUALITY_SETTINGS] ?: StreamingQuality.OPTIMISED.v
    }

    val songsSpeedSettings = DataStorageManager.getDataStore(ApplicationModule.context).data.map {
        // 0 is used when no speed has been saved.
        it[SONG_SPEED_SETTINGS] ?: 0
    }

    val fullSongSettings = DataStorageManager.getDataStore(ApplicationModule.context).data.map {
        it[ALLOW_FULL_SONG_SETTINGS] ?: true
    }

    val offlineSongsSettings = DataStorageManager.getDataStore(ApplicationModule.context).data.map {
        it[OFFLINE_SONGS_SETTINGS] ?: OfflineSongsInfo.LOCAL_SONGS.v
    }


    /**
     * Only the first value of v is stored, here and in the setters below. first() waits until v
     * emits and throws NoSuchElementException if v completes empty, leaving the store unchanged.
     */
    suspend fun setWallpaperSettings(v: Flow<Int>) = withContext(Dispatchers.IO) {
        DataStorageManager.getDataStore(ApplicationModule.context).edit {
            it[SHOW_SONG_WALLPAPER_SETTINGS] = v.first()
        }
    }

    suspend fun showPlayingSongOnLockScreenSettings(v: Flow<Boolean>) = withContext(Dispatchers.IO) {
        DataStorageManager.getDataStore(ApplicationModule.context).edit {
            it[SHOW_PLAYING_SONG_ON_LOCK_SCREEN_SETTINGS] = v.first()
        }
    }

    suspend fun songQualitySettings(v: Flow<Int>) = withContext(Dispatchers.IO) {
        DataStorageManager.getDataStore(ApplicationModule.context).edit {
            it[SONGS_QUALITY_SETTINGS] = v.first()
        }
    }

    suspend fun songSpeedSettings(v: Flow<Int>) = withContext(Dispatchers.IO) {
        DataStorageManager.getDataStore(ApplicationModule.context).edit {
            it[SONG_SPEED_SETTINGS] = v.first()
        }
    }

}
