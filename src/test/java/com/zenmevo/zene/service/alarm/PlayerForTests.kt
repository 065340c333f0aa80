package com.zenmevo.zene.service.alarm

import android.app.Application
import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import androidx.room.Room
import com.zenmevo.zene.data.db.recentplay.RecentPlayedDB
import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderImpl
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImplInterface
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface
import com.zenmevo.zene.di.ExoPlayerModule
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.service.PlayerService
import com.zenmevo.zene.service.PlayerService_MembersInjector
import com.zenmevo.zene.service.implementation.recentplay.RecentPlayingSongImpl
import com.zenmevo.zene.service.player.notificationservice.PlayerServiceNotification
import com.zenmevo.zene.service.player.playeractions.PlayerServiceAction
import java.lang.reflect.Proxy
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** Runs the main looper until done, for at most 30 s (the machine may be busy). */
internal fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

internal inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error(m.name) } as T

/**
 * The player service a tap on a song starts, given the shared player and the objects the Dagger
 * component would give it.
 */
internal class PlayerForTests(private val app: Application, private val youtube: YoutubeAPIImplInterface = unused()) {
    val player: ExoPlayer = ExoPlayerModule.exoPlayer(app, ExoPlayerModule.audioAttributes())
    private val session = ExoPlayerModule.mediaSession(app, player)
    private val recentDB = Room.inMemoryDatabaseBuilder(app, RecentPlayedDB::class.java).build()
    private var service: ServiceController<PlayerService>? = null

    /** Waits for the app to ask for the service, then brings it up. */
    fun start() {
        waitFor("the player service to be asked for") { shadowOf(app).peekNextStartedService() != null }
        val intent = shadowOf(app).nextStartedService
        check(intent.component?.className == PlayerService::class.java.name)
        service = Robolectric.buildService(PlayerService::class.java, intent).also {
            val s = it.get()
            PlayerService_MembersInjector.injectPlayer(s, player)
            PlayerService_MembersInjector.injectRecentPlaying(s, RecentPlayingSongImpl(player, recentDB.dao(), youtube))
            PlayerService_MembersInjector.injectMediaSession(s, session)
            PlayerService_MembersInjector.injectPlayerNotification(s, PlayerServiceNotification(app, session, player))
            PlayerService_MembersInjector.injectPlayerServiceAction(
                s, PlayerServiceAction(
                    player, SongDownloaderImpl(RetrofitAPIModule.retrofitSaveFromDownloaderService()), unused<LastFMImplInterface>()
                )
            )
            it.create().startCommand(0, 1)
        }
    }

    /** The id of the song the player is on, once it has one. */
    fun waitForSong(songId: String) = waitFor("$songId to be the current song") { player.currentMediaItem?.mediaId == songId }

    fun waitForPlaying(uri: String) = try {
        waitFor("$uri to play") { player.isPlaying && player.currentMediaItem?.localConfiguration?.uri.toString() == uri }
    } catch (e: IllegalStateException) {
        throw IllegalStateException(
            "${e.message}: ${player.mediaItemCount} items, on ${player.currentMediaItem?.localConfiguration?.uri}, " +
                "state ${player.playbackState}, playing ${player.isPlaying}, error ${player.playerError}", e
        )
    }

    fun release() {
        service?.destroy()
        session.release()
        player.release()
        recentDB.close()
    }
}
