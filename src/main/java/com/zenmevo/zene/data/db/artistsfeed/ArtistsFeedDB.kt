/*
 * Room database, schema version 3 with an exported schema, giving access to the artist feed table
 * through one DAO.
 */
package com.zenmevo.zene.data.db.artistsfeed

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [ArtistsFeedEntity::class],
    version = 3, exportSchema = true
)
abstract class ArtistsFeedDB : RoomDatabase() {
    abstract fun dao(): ArtistsFeedDao
}
