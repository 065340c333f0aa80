/*
 * Shared helpers plus tests of MyMusicViewModel. HomeVmRoom opens six in-memory Room databases and
 * hands their DAOs to one RoomDBImpl. VmStates records each distinct value of a state after global
 * snapshot writes, and awaitVm lets waitFor poll suspend conditions. The tests seed tables, call
 * init or the page loaders, and poll the view model's flows and lists.
 */
package com.zenmevo.zene.viewmodel

import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedDB
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsDB
import com.zenmevo.zene.data.db.impl.RoomDBImpl
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedDB
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedEntity
import com.zenmevo.zene.data.db.recentplay.RecentPlayedDB
import com.zenmevo.zene.data.db.recentplay.RecentPlayedEntity
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistDB
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistEntity
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsDB
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsEntity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The six in-memory stores behind one RoomDBImpl, as the app's RoomModule opens them on disk. */
internal class HomeVmRoom {
    /**
     * Every database opened is kept here so close can close them all. Their in-memory data is
     * dropped on close.
     */
    private val dbs = ArrayList<RoomDatabase>()
    private fun <T : RoomDatabase> db(c: Class<T>): T =
        Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), c).build().also { dbs.add(it) }

    /**
     * The recent-played DAO is kept apart so tests can insert plays directly into the history
     * table.
     */
    val recent = db(RecentPlayedDB::class.java).dao()
    val room = RoomDBImpl(
        recent, db(OfflineDownloadedDB::class.java).dao(),
        db(SavedPlaylistDB::class.java).dao(), db(PlaylistSongsDB::class.java).dao(),
        db(PinnedArtistsDB::class.java).dao(), db(ArtistsFeedDB::class.java).dao()
    )

    fun close() = dbs.forEach { it.close() }
}

/** Every distinct value of [read] after each state write, in order, until closed. */
internal class VmStates<T>(private val read: () -> T) : AutoCloseable {
    /**
     * Starts with the current value, so the state before any write is the first entry, such as the
     * Empty in kinds.
     */
    val seen = mutableListOf(read())
    private val handle = Snapshot.registerGlobalWriteObserver {
        // The observer runs on whichever thread writes, while kinds reads from the test thread, so
        // both lock seen. A value is added only when it differs from the last one: writes Empty,
        // Loading, Loading, Success give [Empty, Loading, Success], and writes to unrelated states
        // add nothing.
        synchronized(seen) { read().let { v -> if (seen.last() != v) seen.add(v) } }
    }

    /**
     * Gives the simple class name of each entry, so the state must never be null.
     */
    fun kinds() = synchronized(seen) { seen.map { it!!::class.simpleName } }
    override fun close() = handle.dispose()
}

/** Waits for a view model's loads, as [waitFor] does. */
internal fun awaitVm(what: String, cond: suspend () -> Boolean) = waitFor(what) { runBlocking { cond() } }

@RunWith(AndroidJUnit4::class)
class MyMusicViewModelTest {
    /**
     * New databases and a new view model for each test, since JUnit builds a fresh instance per
     * test.
     */
    private val db = HomeVmRoom()
    private val vm = MyMusicViewModel(db.room)

    @After
    fun close() {
        vm.viewModelScope.cancel()
        db.close()
    }

    @Test
    fun initLoadsEveryMyMusicSection() = runBlocking {
        // 52 plays, timestamped further back as i grows, so s1 is the newest. The history is
        // expected to hold 50 of them.
        for (i in 1..52) db.recent.insertOrUpdate(RecentPlayedEntity("s$i", "Song $i", "A", null, System.currentTimeMillis() - i, 1))
        db.room.insert(SavedPlaylistEntity(1, "Album", null, "MPRE1", 9, 1)).first()
        db.room.insert(SavedPlaylistEntity(2, "Mix", null, null, 0, 2)).first()
        db.room.insert(OfflineDownloadedEntity("s1", "Song 1", "A", "t", "/p", 1, 100, null, null)).first()
        // Adds one song marked "-0,", which the test expects init to count as defaultPlaylistSongs
        // == 1.
        db.room.insert(PlaylistSongsEntity("s2", "-0,", "Song 2", "A", null, 1)).first()

        vm.init()

        awaitVm("history") { vm.recentSongPlayed.first().size == 50 }
        awaitVm("albums") { vm.saveAlbums.first().map { it.name } == listOf("Album") }
        awaitVm("playlists") { vm.savePlaylists.first().map { it.name } == listOf("Mix") }
        awaitVm("downloads") { vm.offlineSongsLists.first().size == 1 }
        awaitVm("liked count") { vm.defaultPlaylistSongs == 1 }
        // Of the 52 plays, the weekly top list is expected to hold 20.
        awaitVm("top songs") { vm.isTopListenSongThisWeekList().size == 20 }
        assertTrue(vm.isTopListenSongThisWeek())

        // The flows follow their tables: a new play shows without another init().
        db.recent.insertOrUpdate(RecentPlayedEntity("new", "New", "B", null, System.currentTimeMillis(), 1))
        awaitVm("new play") { vm.recentSongPlayed.first()[0].songId == "new" }
    }

    @Test
    fun aShortPageEndsLoadMoreOfItsOwnList() = runBlocking {
        // Here the timestamps rise with i, so s52 is the newest and s1 the oldest.
        for (i in 1..52) db.recent.insertOrUpdate(RecentPlayedEntity("s$i", "Song $i", "A", null, i.toLong(), 1))
        // 51 albums are saved, so a page starting at 50 holds just one.
        for (i in 1..51L) db.room.insert(SavedPlaylistEntity(i, "Album $i", null, "MPRE$i", 9, i)).first()

        // With 52 rows, a page from 50 holds only the two oldest, s2 then s1. A page that short
        // clears the load-more flag.
        vm.recentPlayedLoadMore(50)
        vm.savedAlbumsLoadList(50)

        awaitVm("history page") { vm.recentSongPlayedLoadList.size == 2 }
        awaitVm("album page") { vm.saveAlbumsLoadList.size == 1 }
        assertEquals(listOf("s2", "s1"), vm.recentSongPlayedLoadList.map { it.songId })
        assertFalse(vm.recentSongPlayedLoadMore)
        assertFalse(vm.saveAlbumsLoadMore)
        // The album page leaves the playlists' flag alone.
        assertTrue(vm.savePlaylistsLoadMore)
    }
}
