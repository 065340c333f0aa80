/*
 * Declares the Room database for the single recent_played_db table at schema version 1.
 */
package com.zenmevo.zene.data.db.recentplay

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [RecentPlayedEntity::class], version = 1, exportSchema = true)
abstract class RecentPlayedDB : RoomDatabase() {
    abstract fun dao(): RecentPlayedDao
}
