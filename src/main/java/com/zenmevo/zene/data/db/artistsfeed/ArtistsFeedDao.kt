/*
 * Reads, upserts and deletes artist feed rows; each delete returns how many rows it removed.
 */
package com.zenmevo.zene.data.db.artistsfeed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ArtistsFeedDao {
    /**
     * Returns one row per distinct artist name, and SQLite picks which row stands for each group.
     */
    @Query("SELECT * FROM artistsfeed GROUP BY artistsName")
    suspend fun singleArtistsName(): List<ArtistsFeedEntity>

    @Query("Delete FROM artistsfeed ")
    suspend fun deleteAll(): Int

    @Query("Delete FROM artistsfeed WHERE artistsName = :name")
    suspend fun delete(name: String): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(item: ArtistsFeedEntity)

    /**
     * Emits again whenever the table changes, sorted by artist name and then newest first.
     */
    @Query("SELECT * FROM artistsfeed ORDER BY artistsName ASC, timeAdded DESC")
    fun flowList(): Flow<List<ArtistsFeedEntity>>
}
