/*
 * Room database holding the playlist_songs_db table at schema version 1, exposing one DAO.
 */
package com.zenmevo.zene.data.db.savedplaylist.playlistsongs

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [PlaylistSongsEntity::class], version = 1, exportSchema = true)
abstract class PlaylistSongsDB : RoomDatabase() {
    abstract fun dao(): PlaylistSongsDao
}
