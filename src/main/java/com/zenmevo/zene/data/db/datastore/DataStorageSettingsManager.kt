/*
 * Exposes app settings from the Preferences DataStore returned by DataStorageManager.getDataStore
 * for the application context, as read flows and as write functions. Some read properties map one
 * key to a value with an inline default, while others hand the raw preferences flow to wrapper
 * classes that decide keys and defaults themselves. Each write function takes a Flow, stores only
 * its first value, and runs on the IO dispatcher, directly or through a helper. The alarm song is
 * stored as a Moshi JSON string, so it is written by setAlarmSongData.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings.ALARM_SONG_SETTINGS
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings.ALARM_TIME_SETTINGS
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings.ALLOW_FULL_SONG_SETTINGS
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings.OFFLINE_SONGS_SETTINGS
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings.SHOW_PLAYING_SONG_ON_LOCK_SCREEN_SETTINGS
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings.SHOW_SONG_WALLPAPER_SETTINGS
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings.SONGS_QUALITY_SETTINGS
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.DataStorageSettings.SONG_SPEED_SETTINGS
import com.zenmevo.zene.data.utils.moshi
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object DataStorageSettingsManager {

    /**
     * Maps every emission of the store, so collectors also get a value when an unrelated key
     * changes. A missing key yields WallpaperViews.WHEN_EXPANDED_ONLY.v.
     */
    val wallpaperViewSettings = DataStorageManager.getDataStore(ApplicationModule.context).data.map {
        it[SHOW_SONG_WALLPAPER_SETTINGS] ?: WallpaperViews.WHEN_EXPANDED_ONLY.v
    }

    /**
     * Wrapper flows like this one get the raw preferences stream, and their key and default are
     * chosen inside the wrapper class.
     */
    val showPlayingSongOnLockScreenSettings = LockScreenSongFlow(DataStorageManager.getDataStore(ApplicationModule.context).data)

    val songQualitySettings = SongsQualityFlow(DataStorageManager.getDataStore(ApplicationModule.context).data)

    val songsSpeedSettings = SongSpeedFlow(DataStorageManager.getDataStore(ApplicationModule.context).data)

    /**
     * A missing key reads as true, so full songs stay allowed until a false is stored.
     */
    val fullSongSettings = DataStorageManager.getDataStore(ApplicationModule.context).data.map {
        it[ALLOW_FULL_SONG_SETTINGS] ?: true
    }

    /**
     * A missing key falls back to OfflineSongsInfo.LOCAL_SONGS.v.
     */
    val offlineSongsSettings = DataStorageManager.getDataStore(ApplicationModule.context).data.map {
        it[OFFLINE_SONGS_SETTINGS] ?: OfflineSongsInfo.LOCAL_SONGS.v
    }

    val wallpaperSettings = WallpaperSettingFlow(DataStorageManager.getDataStore(ApplicationModule.context).data)

    val autoplaySettings = AutoplaySettingFlow(DataStorageManager.getDataStore(ApplicationModule.context).data)

    val loopSettings = LoopFlow(DataStorageManager.getDataStore(ApplicationModule.context).data)

    val doOfflineDownloadWifiSettings = OfflineDownloadWifiFlow(DataStorageManager.getDataStore(ApplicationModule.context).data)

    val standByModeSettings = StandByModeFlow(DataStorageManager.getDataStore(ApplicationModule.context).data)

    val alarmTimeSettings = AlarmTimeFlow(DataStorageManager.getDataStore(ApplicationModule.context).data)

    val alarmSongData = AlarmSongFlow(DataStorageManager.getDataStore(ApplicationModule.context).data)

    val userAuthData = UserAuthFlow(DataStorageManager.getDataStore(ApplicationModule.context).data)


    /**
     * v.first() suspends inside the edit transaction until v emits. If v completes empty it throws
     * NoSuchElementException, and nothing is written.
     */
    suspend fun setWallpaperSettings(v: Flow<Int>) = withContext(Dispatchers.IO) {
        DataStorageManager.getDataStore(ApplicationModule.context).edit {
            it[SHOW_SONG_WALLPAPER_SETTINGS] = v.first()
        }
    }

    /**
     * This has the same name as the read property above but is a write, since Kotlin allows a
     * function and a property to share a name.
     */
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

    /**
     * Delegates to saveOfflineSongsSettings, so any dispatcher switch happens there rather than
     * here.
     */
    suspend fun offlineSongsSettings(v: Flow<Int>) = saveOfflineSongsSettings(v)

    /**
     * This is not the same as setWallpaperSettings: the key and value come from the transform
     * built by setWallpaperSettingsEdit(v).
     */
    suspend fun wallpaperSettings(v: Flow<Int>) = withContext(Dispatchers.IO) {
        DataStorageManager.getDataStore(ApplicationModule.context).edit(setWallpaperSettingsEdit(v))
    }

    suspend fun autoplaySettings(v: Flow<Boolean>) = saveAutoplaySettings(v)

    suspend fun loopSettings(v: Flow<Boolean>) = saveLoopSettings(v)

    suspend fun doOfflineDownloadWifiSettings(v: Flow<Boolean>) = saveDoOfflineDownloadWifiSettings(v)

    suspend fun standByModeSettings(v: Flow<Boolean>) = withContext(Dispatchers.IO) {
        DataStorageManager.getDataStore(ApplicationModule.context).edit {
            // Calls the edit object built from v with the mutable preferences, so its write is
            // part of this transaction.
            StandByModeSettingEdit(v)(it)
        }
    }

    suspend fun alarmTimeSettings(v: Flow<String>) = withContext(Dispatchers.IO) {
        DataStorageManager.getDataStore(ApplicationModule.context).edit {
            // The string is stored as given, with no format check here.
            it[ALARM_TIME_SETTINGS] = v.first()
        }
    }

    /**
     * Called from a click handler, so it blocks until the song is stored as JSON.
     */
    fun setAlarmSongData(v: Flow<MusicData>) {
        // runBlocking holds the calling thread until v emits and the write finishes. If v never
        // emits, the caller never returns.
        runBlocking(Dispatchers.IO) {
            // Serializing before edit means a Moshi failure throws before the store is touched.
            val json = moshi.adapter(MusicData::class.java).toJson(v.first())
            DataStorageManager.getDataStore(ApplicationModule.context).edit {
                it[ALARM_SONG_SETTINGS] = json
            }
        }
    }

}
