/*
 * Provides one DAO per store. Each DAO comes from its own Room database file, named in DBNAME and
 * built with the application context. Each provider keeps only the DAO, and @Singleton ensures
 * each file's database is built once per process. No migrations or fallback are configured, so
 * opening a file whose stored schema version differs from the database class makes Room throw.
 */
package com.zenmevo.zene.di

import android.content.Context
import androidx.room.Room
import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedDB
import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedDao
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsDB
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsDao
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedDB
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedDao
import com.zenmevo.zene.data.db.recentplay.RecentPlayedDB
import com.zenmevo.zene.data.db.recentplay.RecentPlayedDao
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistDB
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistDao
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsDB
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsDao
import com.zenmevo.zene.data.utils.DBNAME
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One database file per store, named in DBNAME.
 */
@Module
@InstallIn(SingletonComponent::class)
object RoomModule {
    /**
     * Building the database does not open the file; Room opens it on the first DAO call, so a
     * schema error shows up there rather than at injection.
     */
    @Provides
    @Singleton
    fun recentPlayedDao(@ApplicationContext context: Context): RecentPlayedDao =
        Room.databaseBuilder(context, RecentPlayedDB::class.java, DBNAME.RECENT_PLAYED_DB).build().dao()

    @Provides
    @Singleton
    fun offlineDownloadedDao(@ApplicationContext context: Context): OfflineDownloadedDao =
        Room.databaseBuilder(context, OfflineDownloadedDB::class.java, DBNAME.OFFLINE_DOWNLOADED_SONGS_DB).build().dao()

    @Provides
    @Singleton
    fun savedPlaylistDao(@ApplicationContext context: Context): SavedPlaylistDao =
        Room.databaseBuilder(context, SavedPlaylistDB::class.java, DBNAME.SAVED_PLAYLIST_DB).build().dao()

    /**
     * Playlist songs live in a different file from saved playlists, so a change to both cannot
     * share one Room transaction.
     */
    @Provides
    @Singleton
    fun playlistSongsDao(@ApplicationContext context: Context): PlaylistSongsDao =
        Room.databaseBuilder(context, PlaylistSongsDB::class.java, DBNAME.PLAYLIST_SONGS_DB).build().dao()

    @Provides
    @Singleton
    fun pinnedArtistsDao(@ApplicationContext context: Context): PinnedArtistsDao =
        Room.databaseBuilder(context, PinnedArtistsDB::class.java, DBNAME.ARTISTS_PIN_DB).build().dao()

    @Provides
    @Singleton
    fun artistsFeedDao(@ApplicationContext context: Context): ArtistsFeedDao =
        Room.databaseBuilder(context, ArtistsFeedDB::class.java, DBNAME.ARTISTS_FEED_DB).build().dao()
}
