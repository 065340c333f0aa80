/*
 * Exposes the app's preferences DataStore as one flow per stored setting and writes settings back
 * from flows. The store is bound to the application context that ApplicationModule holds. Each
 * getter returns a flow that is built lazily once over the store's data. Each setter hands the
 * assigned flow to a save helper or an edit. Four properties have no setter in this object and are
 * only read here.
 */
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
 * The app's stored state. Each property is a flow of one key that emits on every change of the
 * store; assigning a flow stores its first value before the assignment returns, so the next read
 * already sees it.
 */
object DataStorageManager {
    // Both accessors return the same process-wide store: this one takes the context as an
    // argument, and the next is a Context extension.
    fun getDataStore(context: Context): DataStore<Preferences> = context.zeneDataStore

    // Without JvmName, the extension would compile to the same JVM signature,
    // getDataStore(Context), as the function above and clash with it.
    @JvmName("getContextDataStore")
    fun Context.getDataStore(): DataStore<Preferences> = zeneDataStore

    // Read when each lazy flow below is first built, so ApplicationModule.context must be set
    // before the first property access.
    private val data get() = getDataStore(ApplicationModule.context).data

    // One flow per key for the process, so Compose's collectAsState keeps collecting the same one.
    private val musicPlayerDataFlow by lazy { MusicPlayerDataFlow(data) }
    private val loginUserFlow by lazy { LoginUserDataFlow(data) }
    private val userIpDetailsFlow by lazy { ipJsonResponseFlow(data) }
    private val favouriteRadioListFlow by lazy { FavouriteRadioFlow(data) }
    private val selectedFavouriteArtistsSongsFlow by lazy { FavouriteArtistsSongsFlow(data) }
    private val doShowSplashScreenFlow by lazy { DoShowSplashScreenFlow(data) }
    private val searchHistoryFlow by lazy { SearchHistoryFlow(data) }
    private val spotifyTokenDataFlow by lazy { spotifyTokenFlow(data) }
    private val ytMusicTokenFlow by lazy { YtMusicTokensFlow(data) }
    private val appleMusicTokenFlow by lazy { AppleMusicTokensFlow(data) }
    private val lastSyncTimeFlow by lazy { LastSyncTimeFlow(data) }
    private val userEverRatedAppFlow by lazy { UserEverRatedAppFlow(data) }
    private val downloadAppListCacheTimestampFlow by lazy { DownloadAppListCacheTimestampFlow(data) }
    private val apiKeyCacheTimestampFlow by lazy { ApiKeyCacheTimestampFlow(data) }
    private val admobCacheTimestampFlow by lazy { AdmobCacheTimestampFlow(data) }
    // Each store snapshot is handed to ZeneAdsListsCacheTimestampFlowCollector along with this
    // flow's collector to emit through.
    private val zeneAdsListsCacheTimestampFlow by lazy { flow { data.collect(ZeneAdsListsCacheTimestampFlowCollector(this)) } }

    var musicPlayerData: Flow<MusicPlayerData?>
        get() = musicPlayerDataFlow
        set(value) {
            // runBlocking holds the calling thread, the main thread included, until the save
            // returns.
            runBlocking { saveMusicPlayerData(value) }
        }

    // Suspending form of the setter, for callers already inside a coroutine.
    suspend fun setMusicPlayerData(value: Flow<MusicPlayerData?>) = saveMusicPlayerData(value)

    var loginUser: Flow<LoginUserData?>
        get() = loginUserFlow
        set(value) {
            runBlocking { loginUser(value) }
        }

    var userIpDetails: Flow<IpJsonResponse?>
        get() = userIpDetailsFlow
        set(value) {
            runBlocking { saveUserIpDetails(value) }
        }

    var favouriteRadioList: Flow<Array<String>?>
        get() = favouriteRadioListFlow
        set(value) {
            runBlocking { favouriteRadioList(value) }
        }

    var selectedFavouriteArtistsSongs: Flow<Array<String>?>
        get() = selectedFavouriteArtistsSongsFlow
        set(value) {
            runBlocking { saveSelectedFavouriteArtistsSongs(value) }
        }

    var doShowSplashScreen: Flow<Boolean>
        get() = doShowSplashScreenFlow
        set(value) {
            runBlocking {
                // Only the first value of the assigned flow is stored; later emissions are
                // ignored, and an empty flow makes first() throw NoSuchElementException.
                getDataStore(ApplicationModule.context).edit {
                    it[DataStorageUtil.DO_SHOW_SPLASH_SCREEN] = value.first()
                }
            }
        }

    var searchHistory: Flow<Array<String>?>
        get() = searchHistoryFlow
        set(value) {
            runBlocking { saveSearchHistoryList(value) }
        }

    var spotifyToken: Flow<String>
        get() = spotifyTokenDataFlow
        set(value) {
            runBlocking { saveSpotifyToken(value) }
        }

    /** Written by Flow<WebMusicLoginTokens>.saveYtMusicToken(). */
    val ytMusicToken: Flow<WebMusicLoginTokens?>
        get() = ytMusicTokenFlow

    val appleMusicToken: Flow<WebMusicLoginTokens?>
        get() = appleMusicTokenFlow

    var lastSyncTime: Flow<Long>
        get() = lastSyncTimeFlow
        set(value) {
            runBlocking { lastAPISyncTime(value) }
        }

    var userEverRatedApp: Flow<Boolean>
        get() = userEverRatedAppFlow
        set(value) {
            runBlocking { isUserEverRatedApp(value) }
        }

    var downloadAppListCacheTimestamp: Flow<Long>
        get() = downloadAppListCacheTimestampFlow
        set(value) {
            runBlocking { downloadAppListCacheTimestamp(value) }
        }

    // Like the token flows above, the API key and ad cache timestamps can only be read through
    // this object.
    val apiKeyCacheTimestamp: Flow<Long>
        get() = apiKeyCacheTimestampFlow

    val admobCacheTimestamp: Flow<Long>
        get() = admobCacheTimestampFlow

    var zeneAdsListsCacheTimestamp: Flow<Long>
        get() = zeneAdsListsCacheTimestampFlow
        set(value) {
            // Unlike the other setters, the assigned flow is itself the receiver of the save
            // extension.
            runBlocking { value.saveZeneAdsCacheTimestamp() }
        }
}
