package com.zenmevo.zene.viewmodel

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedDB
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsDB
import com.zenmevo.zene.data.db.impl.RoomDBImpl
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedDB
import com.zenmevo.zene.data.db.recentplay.RecentPlayedDB
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistDB
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsDB
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigInterface
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigManager
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap.YoutubeScrapsImpl
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImpl
import com.zenmevo.zene.data.onlinesongs.pinterest.implementation.PinterestAPIImpl
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImpl
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.server.ReplacementServer
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * The clients the view models get from the app's graph, made by hand against the replacement
 * server. With [noConfig] the config server is out of reach, so the outside APIs refuse every
 * call (no API keys).
 */
class Clients(noConfig: Boolean = false) {
    init {
        ReplacementServer.startForTests()
    }

    val config: RemoteConfigInterface =
        if (noConfig) NoConfig else RemoteConfigManager(RetrofitAPIModule.retrofitZeneAdsService())
    val youtube = YoutubeAPIImpl(
        RetrofitAPIModule.retrofitYoutubeMusicApiService(), RetrofitAPIModule.retrofitYoutubeApiService(),
        config, YoutubeScrapsImpl()
    )
    val lastFM = LastFMImpl(RetrofitAPIModule.retrofitLastFMApiService(), youtube, config)
    val pinterest = PinterestAPIImpl(RetrofitAPIModule.retrofitPinterestService())
}

/** The config server out of reach: no API keys. */
object NoConfig : RemoteConfigInterface {
    override suspend fun allApiKeys() = null
    override suspend fun appDownloadLists() = null
}

/** The app's Room databases, in memory; [close] them after the test. */
class TestRoom {
    private val dbs = ArrayList<RoomDatabase>()
    private fun <T : RoomDatabase> db(c: Class<T>): T =
        Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), c).build().also { dbs.add(it) }

    val offline = db(OfflineDownloadedDB::class.java).dao()
    val room = RoomDBImpl(
        db(RecentPlayedDB::class.java).dao(), offline, db(SavedPlaylistDB::class.java).dao(),
        db(PlaylistSongsDB::class.java).dao(), db(PinnedArtistsDB::class.java).dao(), db(ArtistsFeedDB::class.java).dao()
    )

    fun close() = dbs.forEach { it.close() }
}

/**
 * The values [read] takes, in order, as the view model writes its Compose state (the writes of
 * every thread are seen), from now until [await]'s condition holds.
 */
class States<T>(private val read: () -> T) {
    private val values = ArrayList<T>()
    private val handle = Snapshot.registerGlobalWriteObserver { add() }

    init {
        add()
    }

    @Synchronized
    private fun add() {
        val v = read()
        if (values.isEmpty() || values.last() != v) values.add(v)
    }

    @Synchronized
    fun seen(): List<T> = values.toList()

    /** Waits until [done] holds for what was seen so far, then stops watching. */
    fun awaitSeen(done: (List<T>) -> Boolean): List<T> {
        waitFor { done(seen()) }
        handle.dispose()
        return seen()
    }

    fun await(done: (T) -> Boolean): List<T> = awaitSeen { done(it.last()) }
}

/** Waits until [done] holds, the main looper running meanwhile as time passes (the view models write there). */
fun waitFor(what: String = "", timeoutMs: Long = 60_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}
