package com.zenmevo.zene.presenter.ui.home

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedDB
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsDB
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.db.impl.RoomDBImpl
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedDB
import com.zenmevo.zene.data.db.recentplay.RecentPlayedDB
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistDB
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsDB
import com.zenmevo.zene.data.onlinesongs.billboard.BillboardImpl
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigManager
import com.zenmevo.zene.data.onlinesongs.fileuploader.FileUploaderImpl
import com.zenmevo.zene.data.onlinesongs.ip.implementation.IpJsonImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.topartistsplaylists.TopArtistsPlaylistsScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap.YoutubeScrapsImpl
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImpl
import com.zenmevo.zene.data.onlinesongs.radio.implementation.OnlineRadioImpl
import com.zenmevo.zene.data.onlinesongs.spotify.music.implementation.SpotifyAPIImpl
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImpl
import com.zenmevo.zene.data.utils.calender.CalenderEvents
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.presenter.theme.ZeneTheme
import com.zenmevo.zene.server.ReplacementServer
import com.zenmevo.zene.viewmodel.HomeApiViewModel
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.JsoupScrapViewModel
import com.zenmevo.zene.viewmodel.MyMusicViewModel
import com.zenmevo.zene.viewmodel.RoomDbViewModel
import kotlinx.coroutines.runBlocking
import androidx.datastore.preferences.core.edit

/**
 * The view models of the home screens, built as the Dagger component builds them (the app's
 * clients against the replacement server, Room in memory, the DataStore emptied), in a store
 * that hiltViewModel() reads when [show] hosts a screen without a Hilt activity.
 */
internal class ScreenViewModels {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val dbs = ArrayList<RoomDatabase>()
    private fun <T : RoomDatabase> db(c: Class<T>): T =
        Room.inMemoryDatabaseBuilder(context, c).build().also { dbs.add(it) }

    init {
        ReplacementServer.startForTests()
        runBlocking { DataStorageManager.getDataStore(context).edit { it.clear() } }
    }

    private val config = RemoteConfigManager(RetrofitAPIModule.retrofitZeneAdsService())
    private val youtube = YoutubeAPIImpl(
        RetrofitAPIModule.retrofitYoutubeMusicApiService(), RetrofitAPIModule.retrofitYoutubeApiService(),
        config, YoutubeScrapsImpl()
    )
    private val lastFM = LastFMImpl(RetrofitAPIModule.retrofitLastFMApiService(), youtube, config)
    val recent = db(RecentPlayedDB::class.java).dao()
    val room = RoomDBImpl(
        recent, db(OfflineDownloadedDB::class.java).dao(),
        db(SavedPlaylistDB::class.java).dao(), db(PlaylistSongsDB::class.java).dao(),
        db(PinnedArtistsDB::class.java).dao(), db(ArtistsFeedDB::class.java).dao()
    )

    val homeApi = HomeApiViewModel(
        OnlineRadioImpl(RetrofitAPIModule.retrofitOnlineRadioService()), FileUploaderImpl(), config,
        IpJsonImpl(RetrofitAPIModule.retrofitIpJsonService(), RetrofitAPIModule.retrofitAwsIpJsonService()),
        SpotifyAPIImpl(RetrofitAPIModule.retrofitSpotifyApiService(), youtube, config),
        BillboardImpl(youtube), youtube, lastFM, CalenderEvents(context)
    )
    val homeNav = HomeNavViewModel(config)
    val roomDb = RoomDbViewModel(room, youtube)
    val myMusic = MyMusicViewModel(room)
    private val jsoupScrap = JsoupScrapViewModel(TopArtistsPlaylistsScrapsImpl(lastFM))

    private val owner = object : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
    }

    init {
        val all = listOf(homeApi, homeNav, roomDb, myMusic, jsoupScrap)
        val provider = ViewModelProvider(owner.viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = all.first { modelClass.isInstance(it) } as T
        })
        all.forEach { provider[it.javaClass] }
    }

    /** Hosts [screen] with these view models, in the app's theme. */
    @Composable
    fun show(screen: @Composable () -> Unit) =
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { ZeneTheme(screen) }

    fun close() {
        owner.viewModelStore.clear()
        dbs.forEach { it.close() }
    }
}
