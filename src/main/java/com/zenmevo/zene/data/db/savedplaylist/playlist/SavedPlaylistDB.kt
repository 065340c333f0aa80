/*
 * Room database holding the saved_playlist_db table at schema version 1, exposing one DAO.
 */
package com.zenmevo.zene.data.db.savedplaylist.playlist

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [SavedPlaylistEntity::class], version = 1, exportSchema = true)
abstract class SavedPlaylistDB : RoomDatabase() {
    abstract fun dao(): SavedPlaylistDao
}
