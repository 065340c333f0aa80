/*
 * Room database for the pinned-artists table, schema version 1, reached through dao().
 */
package com.zenmevo.zene.data.db.artistspin

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [PinnedArtistsEntity::class], version = 1, exportSchema = true)
abstract class PinnedArtistsDB : RoomDatabase() {
    abstract fun dao(): PinnedArtistsDao
}
