/*
 * Declares the queries on recent_played_db, the per-song play history that addPlay updates.
 */
package com.zenmevo.zene.data.db.recentplay

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentPlayedDao {
    /**
     * Replaces every column of an existing row with the same songId, which is why addPlay reads
     * the saved row first.
     */
    @Upsert
    suspend fun insertOrUpdate(item: RecentPlayedEntity)

    @Query("SELECT * FROM recent_played_db WHERE songId = :songId LIMIT 1")
    suspend fun songInfo(songId: String): RecentPlayedEntity?

    @Query("SELECT * FROM recent_played_db ORDER BY timestamp DESC LIMIT 50")
    fun recentList(): Flow<List<RecentPlayedEntity>>

    /**
     * A page of 50 ordered by latest play; offset 0 returns the same rows as the Flow version.
     */
    @Query("SELECT * FROM recent_played_db ORDER BY timestamp DESC LIMIT :offset, 50")
    suspend fun recentList(offset: Int): List<RecentPlayedEntity>

    /**
     * The 20 most played songs among those last played at or after since.
     */
    @Query("SELECT * FROM recent_played_db WHERE timestamp >= :since ORDER BY playCount DESC, timestamp DESC LIMIT 20")
    suspend fun mostPlayed(since: Long): List<RecentPlayedEntity>
}
