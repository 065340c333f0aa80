/*
 * Declares the storage calls the app makes for play history, playlists and albums, pinned artists
 * and their feed, and offline downloads, behind one type that RoomDBImpl implements.
 */
package com.zenmevo.zene.data.db.impl

import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedEntity
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsEntity
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedEntity
import com.zenmevo.zene.data.db.recentplay.RecentPlayedEntity
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistEntity
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsEntity
import kotlinx.coroutines.flow.Flow

/**
 * Every call returns a cold Flow; nothing runs until it is collected. The first-page lists,
 * isAlbumPresent, isPlaylistPresent, songInfo, defaultPlaylistSongs, pinnedArtists, artistsFeed and
 * offlineSongDetails follow their table and emit again after each write; the rest (pages of 50 from
 * an offset, the top lists, inserts and removals) emit once.
 */
interface RoomDBInterface {
    fun recentPlayedSongs(): Flow<List<RecentPlayedEntity>>
    /**
     * offset is the number of rows to skip in newest-first order; page k, counting from 0, starts
     * at offset 50 * k.
     */
    fun recentPlayedSongs(offset: Int): Flow<List<RecentPlayedEntity>>
    fun topPlayedSongs(): Flow<List<RecentPlayedEntity>>
    fun topListenedSongs(): Flow<Pair<Boolean, List<RecentPlayedEntity>>>

    fun savedPlaylists(): Flow<List<SavedPlaylistEntity>>
    fun allCreatedPlaylists(offset: Int): Flow<List<SavedPlaylistEntity>>
    fun savedAlbums(): Flow<List<SavedPlaylistEntity>>
    fun savedAlbums(offset: Int): Flow<List<SavedPlaylistEntity>>
    fun isAlbumPresent(albumId: String): Flow<Int>
    fun isPlaylistPresent(name: String): Flow<Int>
    fun removeAlbum(albumId: String): Flow<Int>
    /**
     * The insert overloads differ only by parameter type; each emits Unit once its upsert has run.
     */
    fun insert(playlist: SavedPlaylistEntity): Flow<Unit>

    fun songInfo(songId: String): Flow<PlaylistSongsEntity?>
    fun playlistSongs(id: String, offset: Int): Flow<List<PlaylistSongsEntity>>
    fun defaultPlaylistSongs(): Flow<Int>
    fun insert(song: PlaylistSongsEntity): Flow<Unit>

    fun pinnedArtists(): Flow<List<PinnedArtistsEntity>>
    fun insert(artist: PinnedArtistsEntity): Flow<Unit>
    /**
     * Emits the number of pinned rows deleted, not counting the feed posts removed with them.
     */
    fun removePinnedArtist(name: String): Flow<Int>

    fun artistsFeed(): Flow<List<ArtistsFeedEntity>>
    fun insert(feed: ArtistsFeedEntity): Flow<Unit>
    fun removeArtistsFeed(name: String): Flow<Int>

    fun offlineSongs(): Flow<List<OfflineDownloadedEntity>>
    fun offlineSongs(offset: Int): Flow<List<OfflineDownloadedEntity>>
    /**
     * Emits null when no download row has that songId, and emits again as that row's progress
     * changes.
     */
    fun offlineSongDetails(songId: String): Flow<OfflineDownloadedEntity?>
    fun nonDownloadedSongs(): Flow<List<OfflineDownloadedEntity>>
    fun noLyricsSongs(): Flow<List<OfflineDownloadedEntity>>
    fun insert(song: OfflineDownloadedEntity): Flow<Unit>
    fun removeDownload(songId: String): Flow<Int>
}
