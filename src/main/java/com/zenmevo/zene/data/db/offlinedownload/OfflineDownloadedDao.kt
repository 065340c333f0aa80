/*
 * Declares the queries on offline_songs_db, from single-row lookups by songId to lists ordered
 * newest first by timestamp.
 */
package com.zenmevo.zene.data.db.offlinedownload

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface OfflineDownloadedDao {
    /**
     * Returns the number of rows deleted: 1, or 0 when songId was not saved, since songId is the
     * primary key.
     */
    @Query("DELETE FROM offline_songs_db WHERE songId = :songId")
    suspend fun removeSong(songId: String): Int

    @Upsert
    suspend fun insertOrUpdate(entity: OfflineDownloadedEntity)

    @Query("SELECT * FROM offline_songs_db ORDER BY timestamp DESC")
    suspend fun list(): List<OfflineDownloadedEntity>

    @Query("SELECT * FROM offline_songs_db ORDER BY timestamp DESC LIMIT 50")
    fun recentList(): Flow<List<OfflineDownloadedEntity>>

    /**
     * LIMIT offset, 50 skips offset rows and returns up to 50; offset 100 yields rows 101 to 150.
     */
    @Query("SELECT * FROM offline_songs_db ORDER BY timestamp DESC LIMIT :offset, 50")
    suspend fun recentList(offset: Int): List<OfflineDownloadedEntity>

    /**
     * Picks only rows whose subtitles was never set; a row with subtitles false is not returned.
     */
    @Query("SELECT * FROM offline_songs_db WHERE subtitles is NULL")
    suspend fun noLyricsSongs(): List<OfflineDownloadedEntity>

    @Query("SELECT * FROM offline_songs_db WHERE progress < 100 OR progress = -1 ORDER BY timestamp DESC")
    suspend fun nonDownloadedSongs(): List<OfflineDownloadedEntity>

    @Query("SELECT * FROM offline_songs_db WHERE songId = :songId LIMIT 1")
    suspend fun songDetails(songId: String): OfflineDownloadedEntity?

    @Query("SELECT * FROM offline_songs_db WHERE songId = :songId LIMIT 1")
    suspend fun readLyrics(songId: String): OfflineDownloadedEntity?

    @Query("SELECT * FROM offline_songs_db WHERE songId = :songId LIMIT 1")
    fun songDetailsFlow(songId: String): Flow<OfflineDownloadedEntity?>
}
