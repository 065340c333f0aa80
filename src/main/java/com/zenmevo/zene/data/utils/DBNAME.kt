/*
 * Database name constants, one per local store: artist feed, pinned artists, playlist songs, saved
 * playlists, recent plays and offline downloads.
 */
package com.zenmevo.zene.data.utils

object DBNAME {
    const val ARTISTS_FEED_DB = "artists_feed_db"
    const val PLAYLIST_SONGS_DB = "playlist_songs_db"
    const val RECENT_PLAYED_DB = "recent_played_db"
    const val ARTISTS_PIN_DB = "artists_pin_db"
    const val SAVED_PLAYLIST_DB = "saved_playlist_db"
    const val OFFLINE_DOWNLOADED_SONGS_DB = "offline_songs_db"
}
