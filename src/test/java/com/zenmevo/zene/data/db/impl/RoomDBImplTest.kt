package com.zenmevo.zene.data.db.impl

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedDB
import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedEntity
import com.zenmevo.zene.data.db.artistsfeed.FeedPostType
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsDB
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsEntity
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedDB
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedEntity
import com.zenmevo.zene.data.db.recentplay.RecentPlayedDB
import com.zenmevo.zene.data.db.recentplay.RecentPlayedEntity
import com.zenmevo.zene.data.db.recentplay.addPlay
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistDB
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistEntity
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsDB
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsEntity
import com.zenmevo.zene.di.RoomModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.TimeUnit

@RunWith(AndroidJUnit4::class)
class RoomDBImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val dbs = ArrayList<RoomDatabase>()

    private fun <T : RoomDatabase> db(c: Class<T>): T =
        Room.inMemoryDatabaseBuilder(context, c).build().also { dbs.add(it) }

    private val recent = db(RecentPlayedDB::class.java).dao()
    private val offline = db(OfflineDownloadedDB::class.java).dao()
    private val room = RoomDBImpl(
        recent, offline, db(SavedPlaylistDB::class.java).dao(), db(PlaylistSongsDB::class.java).dao(),
        db(PinnedArtistsDB::class.java).dao(), db(ArtistsFeedDB::class.java).dao()
    )

    @After
    fun close() = dbs.forEach { it.close() }

    @Test
    fun playsAreCountedAndTheHistoryIsPagedByLastPlay() = runBlocking {
        for (i in 1..52) recent.insertOrUpdate(RecentPlayedEntity("s$i", "Song $i", "A$i", "t$i", i.toLong(), 1))
        recent.addPlay("s1", null, null, null)

        val first = room.recentPlayedSongs().first()
        assertEquals(50, first.size)
        // A second play moves the song to the top, counts it twice and keeps its details.
        assertEquals(RecentPlayedEntity("s1", "Song 1", "A1", "t1", first[0].timestamp, 2), first[0])
        assertEquals("s52", first[1].songId)
        assertEquals(listOf("s3", "s2"), room.recentPlayedSongs(50).first().map { it.songId })
        assertEquals("s1", room.topPlayedSongs().first()[0].songId)
        assertEquals(true to "s1", room.topListenedSongs().first().let { it.first to it.second[0].songId })
    }

    @Test
    fun topListenedFallsBackToTheMonthWhenNothingWasPlayedThisWeek() = runBlocking {
        val tenDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(10)
        recent.insertOrUpdate(RecentPlayedEntity("old", "Old", "A", null, tenDaysAgo, 5))
        recent.insertOrUpdate(RecentPlayedEntity("older", "Older", "A", null, tenDaysAgo - TimeUnit.DAYS.toMillis(30), 9))

        val (week, list) = room.topListenedSongs().first()
        assertFalse(week)
        assertEquals(listOf("old"), list.map { it.songId })
    }

    @Test
    fun aSongIsAddedToAndRemovedFromAPlaylist() = runBlocking {
        room.insert(SavedPlaylistEntity(1, "Mix", null, null, 0, 1)).first()
        assertEquals(listOf("Mix"), room.allCreatedPlaylists(0).first().map { it.name })

        room.insert(PlaylistSongsEntity("s1", "1,", "Song", "A", "t", 1)).first()
        room.insert(PlaylistSongsEntity("s2", "11, -0,", "Other", "B", "t", 2)).first()
        assertEquals("1,", room.songInfo("s1").first()?.addedPlaylistIds)
        // Ids match whole: playlist 1 does not hold the song of playlist 11.
        assertEquals(listOf("s1"), room.playlistSongs("1", 0).first().map { it.songId })
        assertEquals(1, room.defaultPlaylistSongs().first())

        room.insert(PlaylistSongsEntity("s1", "", "Song", "A", "t", 1)).first()
        assertTrue(room.playlistSongs("1", 0).first().isEmpty())
        assertNull(room.songInfo("s9").first())
    }

    @Test
    fun anAlbumIsSavedApartFromPlaylistsAndRemovedByItsId() = runBlocking {
        room.insert(SavedPlaylistEntity(7, "Album", "a.jpg", "MPRE1", 12, 1)).first()
        assertEquals(1, room.isAlbumPresent("MPRE1").first())
        assertEquals(listOf("MPRE1"), room.savedAlbums().first().map { it.playlistId })
        assertTrue(room.savedPlaylists().first().isEmpty())

        assertEquals(1, room.removeAlbum("MPRE1").first())
        assertEquals(0, room.isAlbumPresent("MPRE1").first())
    }

    @Test
    fun unpinningAnArtistAlsoDropsItsFeed() = runBlocking {
        room.insert(PinnedArtistsEntity("Adele", null, 1)).first()
        room.insert(PinnedArtistsEntity("Sia", "s.jpg", 2)).first()
        room.insert(ArtistsFeedEntity(null, "Adele", "adele", 5, FeedPostType.INSTAGRAM, "m", false, "t", "d", "p1")).first()
        assertEquals(listOf("Sia", "Adele"), room.pinnedArtists().first().map { it.name })

        assertEquals(1, room.removePinnedArtist("Adele").first())
        assertEquals(listOf("Sia"), room.pinnedArtists().first().map { it.name })
        assertTrue(room.artistsFeed().first().isEmpty())
    }

    @Test
    fun feedRowsAreReadByArtistThenNewestFirst() = runBlocking {
        room.insert(ArtistsFeedEntity(null, "Sia", "sia", 10, FeedPostType.YOUTUBE, "v", true, "T1", "D1", "p1")).first()
        room.insert(ArtistsFeedEntity(null, "Sia", "sia", 20, FeedPostType.SHORTS, null, null, null, null, null)).first()
        room.insert(ArtistsFeedEntity(null, "Adele", "adele", 5, FeedPostType.NEWS, "n", false, "T3", "D3", "p3")).first()

        val feed = room.artistsFeed().first()
        assertEquals(listOf("Adele" to 5L, "Sia" to 20L, "Sia" to 10L), feed.map { it.artistsName to it.timeAdded })
        assertEquals(ArtistsFeedEntity(feed[2].id, "Sia", "sia", 10, FeedPostType.YOUTUBE, "v", true, "T1", "D1", "p1"), feed[2])
        assertEquals(2, room.removeArtistsFeed("Sia").first())
    }

    @Test
    fun aDownloadIsRecordedUpdatedAndDeleted() = runBlocking {
        val song = OfflineDownloadedEntity("s1", "Song", "A", "t", "/p/s1.mp3", 1, 40, null, null)
        room.insert(song).first()
        assertEquals(listOf("s1"), room.nonDownloadedSongs().first().map { it.songId })

        room.insert(song.copy(progress = 100, lyrics = "la", subtitles = false)).first()
        assertTrue(room.nonDownloadedSongs().first().isEmpty())
        assertTrue(room.noLyricsSongs().first().isEmpty())
        assertEquals(song.copy(progress = 100, lyrics = "la", subtitles = false), room.offlineSongDetails("s1").first())
        assertEquals(listOf("Song"), room.offlineSongs().first().map { it.songName })

        assertEquals(1, room.removeDownload("s1").first())
        assertNull(room.offlineSongDetails("s1").first())
        assertTrue(room.offlineSongs(0).first().isEmpty())
    }

    @Test
    fun roomModuleOpensEachStoreByItsName() = runBlocking {
        val impl = RoomDBImpl(
            RoomModule.recentPlayedDao(context), RoomModule.offlineDownloadedDao(context),
            RoomModule.savedPlaylistDao(context), RoomModule.playlistSongsDao(context),
            RoomModule.pinnedArtistsDao(context), RoomModule.artistsFeedDao(context)
        )
        impl.insert(PinnedArtistsEntity("Sia", null, 1)).first()
        assertEquals(listOf("Sia"), impl.pinnedArtists().first().map { it.name })
        assertTrue(context.getDatabasePath("artists_pin_db").exists())
        assertTrue(impl.recentPlayedSongs().first().isEmpty())
    }
}
