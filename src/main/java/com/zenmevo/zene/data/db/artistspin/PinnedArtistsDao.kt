package com.zenmevo.zene.data.db.artistspin

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface PinnedArtistsDao {
    @Upsert
    suspend fun insertOrUpdate(item: PinnedArtistsEntity)

    @Query("SELECT * FROM artists_pin_db ORDER BY timestamp DESC")
    fun list(): Flow<List<PinnedArtistsEntity>>

    /**
     * Matches the name without regard to ASCII case, as the artist page compares names.
     */
    @Query("DELETE FROM artists_pin_db WHERE name = :name COLLATE NOCASE")
    suspend fun delete(name: String): Int
}
