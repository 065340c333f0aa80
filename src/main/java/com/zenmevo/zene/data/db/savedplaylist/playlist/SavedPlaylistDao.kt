/*
 * Room queries over saved_playlist_db, which splits rows by playlistId: rows where it is null are
 * listed by playlists(), the rest by albums(), each newest timestamp first.
 */
package com.zenmevo.zene.data.db.savedplaylist.playlist

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface SavedPlaylistDao {
    @Upsert
    suspend fun insertOrUpdate(item: SavedPlaylistEntity)

    @Query("SELECT * FROM saved_playlist_db WHERE playlistId IS NULL ORDER BY timestamp DESC LIMIT 50")
    fun playlists(): Flow<List<SavedPlaylistEntity>>

    /**
     * LIMIT :offset, 50 skips offset rows and then returns up to 50; offset 50 gives the 51st to
     * 100th newest rows.
     */
    @Query("SELECT * FROM saved_playlist_db WHERE playlistId IS NULL ORDER BY timestamp DESC LIMIT :offset, 50")
    suspend fun playlists(offset: Int): List<SavedPlaylistEntity>

    @Query("SELECT * FROM saved_playlist_db WHERE playlistId IS NOT NULL ORDER BY timestamp DESC LIMIT 50")
    fun albums(): Flow<List<SavedPlaylistEntity>>

    @Query("SELECT * FROM saved_playlist_db WHERE playlistId IS NOT NULL ORDER BY timestamp DESC LIMIT :offset, 50")
    suspend fun albums(offset: Int): List<SavedPlaylistEntity>

    @Query("SELECT COUNT(*) FROM saved_playlist_db WHERE playlistId = :albumId")
    fun albumCount(albumId: String): Flow<Int>

    /**
     * A row with a null name never equals :name, so it is not counted.
     */
    @Query("SELECT COUNT(*) FROM saved_playlist_db WHERE playlistId IS NULL AND name = :name")
    fun playlistCount(name: String): Flow<Int>

    @Query("DELETE FROM saved_playlist_db WHERE playlistId = :albumId")
    suspend fun removeAlbum(albumId: String): Int
}
