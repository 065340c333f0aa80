package com.zenmevo.zene.data.db.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.domain.IpJsonResponse
import com.zenmevo.zene.domain.LoginUserData
import com.zenmevo.zene.domain.MusicPlayerData
import com.zenmevo.zene.domain.WebMusicLoginTokens
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking

/** One store for the whole process, kept in the app's files dir. */
private val Context.zeneDataStore: DataStore<Preferences> by preferencesDataStore(name = "zene_data_store")

/**
 * The app's stored state. Each property reads a fresh flow of the store; assigning a flow stores
 * its first value before the assignment returns, so the next read already sees it.
 */
object DataStorageManager {
    fun getDataStore(context: Context): DataStore<Preferences> = context.zeneDataStore

    @JvmName("getContextDataStore")
    fun Context.getDataStore(): DataStore<Preferences> = zeneDataStore

    private val data get() = getDataStore(ApplicationModule.context).data

    var musicPlayerData: Flow<MusicPlayerData?>
        get() = MusicPlayerDataFlow(data)
        set(value) {
            runBlocking { saveMusicPlayerData(value) }
        }

    suspend fun setMusicPlayerData(value: Flow<MusicPlayerData?>) = saveMusicPlayerData(value)

    var loginUser: Flow<LoginUserData?>
        get() = LoginUserDataFlow(data)
        set(value) {
            runBlocking { loginUser(value) }
        }

    var userIpDetails: Flow<IpJsonResponse?>
        get() = ipJsonResponseFlow(data)
        set(value) {
            runBlocking { saveUserIpDetails(value) }
        }

    var favouriteRadioList: Flow<Array<String>?>
        get() = FavouriteRadioFlow(data)
        set(value) {
            runBlocking { favouriteRadioList(value) }
        }

    var selectedFavouriteArtistsSongs: Flow<Array<String>?>
        get() = FavouriteArtistsSongsFlow(data)
        set(value) {
            runBlocking { saveSelectedFavouriteArtistsSongs(value) }
        }

    var doShowSplashScreen: Flow<Boolean>
        get() = DoShowSplashScreenFlow(data)
        set(value) {
            runBlocking {
                getDataStore(ApplicationModule.context).edit {
                    it[DataStorageUtil.DO_SHOW_SPLASH_SCREEN] = value.first()
                }
            }
        }

    var searchHistory: Flow<Array<String>?>
        get() = SearchHistoryFlow(data)
        set(value) {
            runBlocking { saveSearchHistoryList(value) }
        }

    var spotifyToken: Flow<String>
        get() = spotifyTokenFlow(data)
        set(value) {
            runBlocking { saveSpotifyToken(value) }
        }

    /** Written by Flow<WebMusicLoginTokens>.saveYtMusicToken(). */
    val ytMusicToken: Flow<WebMusicLoginTokens?>
        get() = YtMusicTokensFlow(data)

    val appleMusicToken: Flow<WebMusicLoginTokens?>
        get() = AppleMusicTokensFlow(data)

    var lastSyncTime: Flow<Long>
        get() = LastSyncTimeFlow(data)
        set(value) {
            runBlocking { lastAPISyncTime(value) }
        }

    var userEverRatedApp: Flow<Boolean>
        get() = UserEverRatedAppFlow(data)
        set(value) {
            runBlocking { isUserEverRatedApp(value) }
        }

    var downloadAppListCacheTimestamp: Flow<Long>
        get() = DownloadAppListCacheTimestampFlow(data)
        set(value) {
            runBlocking { downloadAppListCacheTimestamp(value) }
        }

    val apiKeyCacheTimestamp: Flow<Long>
        get() = ApiKeyCacheTimestampFlow(data)

    val admobCacheTimestamp: Flow<Long>
        get() = AdmobCacheTimestampFlow(data)

    var zeneAdsListsCacheTimestamp: Flow<Long>
        get() = flow { data.collect(ZeneAdsListsCacheTimestampFlowCollector(this)) }
        set(value) {
            runBlocking { value.saveZeneAdsCacheTimestamp() }
        }
}
