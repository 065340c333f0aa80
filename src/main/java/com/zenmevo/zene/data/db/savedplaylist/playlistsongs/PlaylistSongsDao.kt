/*
 * Room queries over playlist_songs_db, one row per song whose addedPlaylistIds text lists the
 * playlists holding it; songs for a playlist are found by matching its id inside that text.
 */
package com.zenmevo.zene.data.db.savedplaylist.playlistsongs

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface PlaylistSongsDao {
    @Upsert
    suspend fun insertOrUpdate(item: PlaylistSongsEntity)

    @Query("SELECT * FROM playlist_songs_db WHERE songId = :songId LIMIT 1")
    fun songInfo(songId: String): Flow<PlaylistSongsEntity?>

    /**
     * Spaces are dropped and a comma put in front, so ",id," matches the whole id only.
     */
    @Query("SELECT * FROM playlist_songs_db WHERE (',' || REPLACE(addedPlaylistIds, ' ', '')) LIKE ('%,' || :id || ',%') ORDER BY timestamp DESC LIMIT :offset, 50")
    suspend fun playlistSongs(id: String, offset: Int): List<PlaylistSongsEntity>

    /**
     * Same match as playlistSongs without paging, so the count covers every matching row.
     */
    @Query("SELECT COUNT(*) FROM playlist_songs_db WHERE (',' || REPLACE(addedPlaylistIds, ' ', '')) LIKE ('%,' || :id || ',%')")
    fun countSongs(id: String): Flow<Int>
}
