package com.zenmevo.zene.presenter.ui.musicplayer

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.datastore.preferences.core.edit
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.db.recentplay.RecentPlayedDB
import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.subtitles.SubtitlesScrapsImpl
import com.zenmevo.zene.di.ExoPlayerModule
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.presenter.theme.ZeneTheme
import com.zenmevo.zene.service.PlayerService
import com.zenmevo.zene.service.PlayerService_MembersInjector
import com.zenmevo.zene.service.implementation.recentplay.RecentPlayingSongImpl
import com.zenmevo.zene.service.player.notificationservice.PlayerServiceNotification
import com.zenmevo.zene.service.player.playeractions.PlayerServiceAction
import com.zenmevo.zene.service.workmanager.OfflineDownloadManager
import com.zenmevo.zene.service.workmanager.OfflineDownloadManager_AssistedFactory_Impl
import com.zenmevo.zene.service.workmanager.OfflineDownloadManager_Factory
import com.zenmevo.zene.viewmodel.Clients
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.PlayerViewModel
import com.zenmevo.zene.viewmodel.TestRoom
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import androidx.room.Room

/**
 * The player's world as the app's component builds it, by hand: the clients against the
 * replacement server, Room in memory, the DataStore emptied, the shared ExoPlayer with its session
 * and PlayerService (brought up when the UI first asks for it), WorkManager's test driver with the
 * download worker, and the PlayerViewModel and HomeNavViewModel that hiltViewModel() finds when
 * [show] hosts a screen without a Hilt activity.
 */
internal class PlayerScreen {
    private val context: Context = ApplicationProvider.getApplicationContext()
    val clients = Clients()
    val db = TestRoom()
    private val recentDB = Room.inMemoryDatabaseBuilder(context, RecentPlayedDB::class.java).build()
    val player = ExoPlayerModule.exoPlayer(context, ExoPlayerModule.audioAttributes())
    private val session = ExoPlayerModule.mediaSession(context, player)
    private val downloader = SongDownloaderImpl(RetrofitAPIModule.retrofitSaveFromDownloaderService())
    private var service: ServiceController<PlayerService>? = null

    init {
        runBlocking { DataStorageManager.getDataStore(context).edit { it.clear() } }
        OfflineDownloadManager.songDownloadPath.deleteRecursively()
        val offline = OfflineDownloadManager_AssistedFactory_Impl.create(
            OfflineDownloadManager_Factory.create({ downloader }, { SubtitlesScrapsImpl() }, { clients.youtube }, { db.room })
        )
        val factories = mapOf<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>(
            OfflineDownloadManager::class.java.name to Provider { offline.get() }
        )
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor())
                .setWorkerFactory(WorkerFactoryModule_ProvideFactoryFactory.provideFactory(factories)).build()
        )
    }

    val playerViewModel = PlayerViewModel(SubtitlesScrapsImpl(), clients.youtube, db.room, clients.lastFM, clients.pinterest)
    val nav = HomeNavViewModel(clients.config)

    private val owner = object : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
    }

    init {
        val all = listOf(playerViewModel, nav)
        val provider = ViewModelProvider(owner.viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = all.first { modelClass.isInstance(it) } as T
        })
        all.forEach { provider[it.javaClass] }
    }

    @Composable
    fun show(screen: @Composable () -> Unit) =
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { ZeneTheme(screen) }

    /** Runs the main looper (and the player's events) until [done]. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            serviceUp()
            check(System.currentTimeMillis() < end) {
                "timed out waiting for $what (player: item ${player.currentMediaItemIndex} of ${queue()}, state " +
                    "${player.playbackState}, playWhenReady ${player.playWhenReady}, at ${player.currentPosition} ms)"
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    // The service the UI started comes up with the shared objects (the component's work).
    private fun serviceUp() {
        if (service != null) return
        val intent = shadowOf(context as Application).nextStartedService ?: return
        val controller = Robolectric.buildService(PlayerService::class.java, intent)
        val s = controller.get()
        PlayerService_MembersInjector.injectPlayer(s, player)
        PlayerService_MembersInjector.injectRecentPlaying(s, RecentPlayingSongImpl(player, recentDB.dao(), clients.youtube))
        PlayerService_MembersInjector.injectMediaSession(s, session)
        PlayerService_MembersInjector.injectPlayerNotification(s, PlayerServiceNotification(context, session, player))
        PlayerService_MembersInjector.injectPlayerServiceAction(s, PlayerServiceAction(player, downloader, clients.lastFM))
        service = controller.create().startCommand(0, 1)
    }

    fun queue() = (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId }

    /** The queued downloads run as if the network were there. */
    fun runDownloads() {
        val manager = WorkManager.getInstance(context)
        manager.getWorkInfosByTag(OfflineDownloadManager::class.java.name).get().filter { !it.state.isFinished }.forEach {
            WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(it.id)
            waitFor("the download to end") { manager.getWorkInfoById(it.id).get()!!.state.isFinished }
        }
    }

    fun close() {
        service?.destroy()
        owner.viewModelStore.clear()
        session.release()
        player.release()
        recentDB.close()
        db.close()
    }

    companion object {
        fun song(id: String, name: String, artists: String = "Nova Lights") =
            MusicData("https://i.ytimg.com/vi/$id/hqdefault.jpg", name, artists, id, MusicType.MUSIC)
    }
}
