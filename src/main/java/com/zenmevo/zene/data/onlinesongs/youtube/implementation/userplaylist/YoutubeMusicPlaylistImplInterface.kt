/*
 * Playlist import contract: usersPlaylists gives the user's playlists, and playlistsTracker gives
 * the tracks of one playlist id, both as flows.
 */
package com.zenmevo.zene.data.onlinesongs.youtube.implementation.userplaylist

import com.zenmevo.zene.domain.ImportPlaylistInfoData
import com.zenmevo.zene.domain.ImportPlaylistTrackInfoData

import kotlinx.coroutines.flow.Flow

interface YoutubeMusicPlaylistImplInterface {
    suspend fun usersPlaylists(): Flow<List<ImportPlaylistInfoData>>
    suspend fun playlistsTracker(id: String): Flow<List<ImportPlaylistTrackInfoData>>

}
