/*
 * Declares the Room database for the single offline_songs_db table at schema version 1, exposing
 * its DAO.
 */
package com.zenmevo.zene.data.db.offlinedownload

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [OfflineDownloadedEntity::class], version = 1, exportSchema = true)
abstract class OfflineDownloadedDB : RoomDatabase() {
    abstract fun dao(): OfflineDownloadedDao
}
