package com.zenmevo.zene.presenter.ui.home

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.zenmevo.zene.data.db.impl.RoomDBImpl
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigManager
import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderImpl
import com.zenmevo.zene.data.onlinesongs.giphy.implementation.GiphyImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.bing.BingScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.songkick.SongKickScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.soundcloud.SoundcloudScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap.YoutubeScrapsImpl
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImpl
import com.zenmevo.zene.data.onlinesongs.news.implementation.GoogleNewsImpl
import com.zenmevo.zene.data.onlinesongs.pinterest.implementation.PinterestAPIImpl
import com.zenmevo.zene.data.onlinesongs.soundcloud.implementation.SoundCloudImpl
import com.zenmevo.zene.data.onlinesongs.spotify.music.implementation.SpotifyAPIImpl
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImpl
import com.zenmevo.zene.di.ExoPlayerModule
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.di.RoomModule
import com.zenmevo.zene.presenter.theme.ZeneTheme
import com.zenmevo.zene.service.PlayerService
import com.zenmevo.zene.service.PlayerService_MembersInjector
import com.zenmevo.zene.service.implementation.recentplay.RecentPlayingSongImpl
import com.zenmevo.zene.service.player.notificationservice.PlayerServiceNotification
import com.zenmevo.zene.service.player.playeractions.PlayerServiceAction
import com.zenmevo.zene.server.ReplacementServer
import com.zenmevo.zene.viewmodel.ArtistsViewModel
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.MoodViewModel
import com.zenmevo.zene.viewmodel.PlaylistAlbumViewModel
import com.zenmevo.zene.viewmodel.RoomDbViewModel
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * What the Dagger component hands the artist, album, mood and wallpaper screens, built the way it
 * builds them (one instance of each), on the replacement server; [Host] lets hiltViewModel() find
 * these view models in a plain activity.
 */
class ScreenHost {
    val context: Context = ApplicationProvider.getApplicationContext()

    init {
        ReplacementServer.startForTests()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
    }

    private val remoteConfig by lazy { RemoteConfigManager(RetrofitAPIModule.retrofitZeneAdsService()) }
    private val youtube by lazy {
        YoutubeAPIImpl(
            RetrofitAPIModule.retrofitYoutubeMusicApiService(), RetrofitAPIModule.retrofitYoutubeApiService(),
            remoteConfig, YoutubeScrapsImpl()
        )
    }
    private val lastFM by lazy { LastFMImpl(RetrofitAPIModule.retrofitLastFMApiService(), youtube, remoteConfig) }
    private val room by lazy {
        RoomDBImpl(
            RoomModule.recentPlayedDao(context), RoomModule.offlineDownloadedDao(context),
            RoomModule.savedPlaylistDao(context), RoomModule.playlistSongsDao(context),
            RoomModule.pinnedArtistsDao(context), RoomModule.artistsFeedDao(context)
        )
    }

    private val thumb = lazy { ExoPlayerModule.androidExoPlayer(context) }
    val thumbPlayer by thumb
    val nav by lazy { HomeNavViewModel(remoteConfig) }
    val roomDb by lazy { RoomDbViewModel(room, youtube) }
    val album by lazy { PlaylistAlbumViewModel(youtube, room, remoteConfig) }
    val mood by lazy {
        MoodViewModel(
            GiphyImpl(RetrofitAPIModule.retrofitGiphyService(), remoteConfig), youtube,
            SpotifyAPIImpl(RetrofitAPIModule.retrofitSpotifyApiService(), youtube, remoteConfig)
        )
    }
    val artists by lazy {
        ArtistsViewModel(
            lastFM, youtube,
            BingScrapsImpl(),
            SoundCloudImpl(RetrofitAPIModule.retrofitSoundCloudService(), SoundcloudScrapsImpl()),
            SongKickScrapsImpl(), SongDownloaderImpl(RetrofitAPIModule.retrofitSaveFromDownloaderService()),
            GoogleNewsImpl(RetrofitAPIModule.retrofitGoogleNewsService()),
            PinterestAPIImpl(RetrofitAPIModule.retrofitPinterestService())
        )
    }

    // hiltViewModel() finds these in the owner's store (a plain activity has no Hilt factory).
    private val owner = object : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore().also { store ->
            val provider = ViewModelProvider(store, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                    HomeNavViewModel::class.java -> nav
                    RoomDbViewModel::class.java -> roomDb
                    PlaylistAlbumViewModel::class.java -> album
                    MoodViewModel::class.java -> mood
                    else -> artists
                } as T
            })
            listOf(HomeNavViewModel::class.java, RoomDbViewModel::class.java, PlaylistAlbumViewModel::class.java,
                MoodViewModel::class.java, ArtistsViewModel::class.java).forEach { provider[it] }
        }
    }

    @Composable
    fun Host(content: @Composable () -> Unit) =
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { ZeneTheme(content) }

    private val exo = lazy { ExoPlayerModule.exoPlayer(context, ExoPlayerModule.audioAttributes()) }
    val player by exo
    private var service: ServiceController<PlayerService>? = null
    private var session: androidx.media3.session.MediaSession? = null

    /** Brings up the PlayerService that a tap asked for, with the component's objects. */
    fun startPlayerService() {
        val app = shadowOf(context as android.app.Application)
        waitFor("the player to be asked for") { app.peekNextStartedService() != null }
        val intent = app.nextStartedService
        assertEquals(PlayerService::class.java.name, intent.component?.className)
        val session = ExoPlayerModule.mediaSession(context, player).also { session = it }
        service = Robolectric.buildService(PlayerService::class.java, intent).also {
            val s = it.get()
            PlayerService_MembersInjector.injectPlayer(s, player)
            PlayerService_MembersInjector.injectRecentPlaying(s, RecentPlayingSongImpl(player, RoomModule.recentPlayedDao(context), youtube))
            PlayerService_MembersInjector.injectMediaSession(s, session)
            PlayerService_MembersInjector.injectPlayerNotification(s, PlayerServiceNotification(context, session, player))
            PlayerService_MembersInjector.injectPlayerServiceAction(
                s, PlayerServiceAction(player, SongDownloaderImpl(RetrofitAPIModule.retrofitSaveFromDownloaderService()), lastFM)
            )
            it.create().startCommand(0, 1)
        }
    }

    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    fun release() {
        owner.viewModelStore.clear()
        service?.destroy()
        session?.release()
        if (exo.isInitialized()) player.release()
        if (thumb.isInitialized()) thumbPlayer.player.release()
    }
}
