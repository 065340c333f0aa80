/*
 * Implements RoomDBInterface over six injected Room DAOs. A DAO query that already returns a Flow
 * is handed back as it is, so it keeps following its table. Each suspend DAO call is wrapped in
 * flow { emit(...) }, so it runs once per collection on the collector's coroutine and emits a
 * single result. Two methods combine calls: topListenedSongs chooses between two time windows, and
 * removePinnedArtist also clears that artist's rows from the feed.
 */
package com.zenmevo.zene.data.db.impl

import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedDao
import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedEntity
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsDao
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsEntity
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedDao
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedEntity
import com.zenmevo.zene.data.db.recentplay.RecentPlayedDao
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistDao
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistEntity
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsDao
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsEntity
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class RoomDBImpl @Inject constructor(
    private val recentPlayedDao: RecentPlayedDao,
    private val offlineDownloadedDao: OfflineDownloadedDao,
    private val savedPlaylistDao: SavedPlaylistDao,
    private val playlistSongsDao: PlaylistSongsDao,
    private val pinnedArtistsDao: PinnedArtistsDao,
    private val artistsFeedDao: ArtistsFeedDao,
) : RoomDBInterface {

    override fun recentPlayedSongs() = recentPlayedDao.recentList()

    /**
     * Collecting twice runs the query twice; offset 50 yields the second page of 50.
     */
    override fun recentPlayedSongs(offset: Int) = flow { emit(recentPlayedDao.recentList(offset)) }

    /**
     * A since of 0 keeps every row with a non-negative timestamp, giving the 20 most played songs
     * overall, ties going to the latest play.
     */
    override fun topPlayedSongs() = flow { emit(recentPlayedDao.mostPlayed(0)) }

    /**
     * The most played songs of the last 7 days (true), or of the last 30 days (false) when none
     * was played this week.
     */
    override fun topListenedSongs() = flow {
        // now is read once so both windows end at the same instant: 7 days is 604,800,000 ms and
        // 30 days is 2,592,000,000 ms. When both windows are empty, Pair(false, emptyList()) is
        // emitted.
        val now = System.currentTimeMillis()
        // The filter is on the last play time, not on when each play happened: a song with 40
        // plays whose latest play was yesterday counts all 40 here.
        val week = recentPlayedDao.mostPlayed(now - TimeUnit.DAYS.toMillis(7))
        if (week.isNotEmpty()) emit(Pair(true, week))
        else emit(Pair(false, recentPlayedDao.mostPlayed(now - TimeUnit.DAYS.toMillis(30))))
    }

    override fun savedPlaylists() = savedPlaylistDao.playlists()

    override fun allCreatedPlaylists(offset: Int) = flow { emit(savedPlaylistDao.playlists(offset)) }

    override fun savedAlbums() = savedPlaylistDao.albums()

    override fun savedAlbums(offset: Int) = flow { emit(savedPlaylistDao.albums(offset)) }

    /**
     * The count is emitted as is; no conversion to a Boolean happens here.
     */
    override fun isAlbumPresent(albumId: String) = savedPlaylistDao.albumCount(albumId)

    override fun isPlaylistPresent(name: String) = savedPlaylistDao.playlistCount(name)

    override fun removeAlbum(albumId: String) = flow { emit(savedPlaylistDao.removeAlbum(albumId)) }

    /**
     * The other insert overloads work the same way: the upsert runs only when the returned Flow is
     * collected, so a caller that never collects writes nothing.
     */
    override fun insert(playlist: SavedPlaylistEntity) = flow { emit(savedPlaylistDao.insertOrUpdate(playlist)) }

    override fun songInfo(songId: String) = playlistSongsDao.songInfo(songId)

    override fun playlistSongs(id: String, offset: Int) =
        flow { emit(playlistSongsDao.playlistSongs(id, offset)) }

    /** "-0" is the id of the built-in default playlist. */
    override fun defaultPlaylistSongs() = playlistSongsDao.countSongs("-0")

    override fun insert(song: PlaylistSongsEntity) = flow { emit(playlistSongsDao.insertOrUpdate(song)) }

    override fun pinnedArtists() = pinnedArtistsDao.list()

    override fun insert(artist: PinnedArtistsEntity) = flow { emit(pinnedArtistsDao.insertOrUpdate(artist)) }

    /**
     * Unpins the artist and drops the artist's posts from the feed; emits the pinned rows removed.
     */
    override fun removePinnedArtist(name: String) = flow {
        // The pinned delete runs first, and only its row count is emitted; the feed rows removed
        // on the next line are not counted.
        val removed = pinnedArtistsDao.delete(name)
        artistsFeedDao.delete(name)
        emit(removed)
    }

    override fun artistsFeed() = artistsFeedDao.flowList()

    override fun insert(feed: ArtistsFeedEntity) = flow { emit(artistsFeedDao.insertOrUpdate(feed)) }

    override fun removeArtistsFeed(name: String) = flow { emit(artistsFeedDao.delete(name)) }

    override fun offlineSongs() = offlineDownloadedDao.recentList()

    override fun offlineSongs(offset: Int) = flow { emit(offlineDownloadedDao.recentList(offset)) }

    override fun offlineSongDetails(songId: String) = offlineDownloadedDao.songDetailsFlow(songId)

    override fun nonDownloadedSongs() = flow { emit(offlineDownloadedDao.nonDownloadedSongs()) }

    override fun noLyricsSongs() = flow { emit(offlineDownloadedDao.noLyricsSongs()) }

    override fun insert(song: OfflineDownloadedEntity) = flow { emit(offlineDownloadedDao.insertOrUpdate(song)) }

    override fun removeDownload(songId: String) = flow { emit(offlineDownloadedDao.removeSong(songId)) }
}
