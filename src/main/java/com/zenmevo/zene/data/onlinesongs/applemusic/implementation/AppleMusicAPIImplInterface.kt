package com.zenmevo.zene.data.onlinesongs.applemusic.implementation

import com.zenmevo.zene.domain.ImportPlaylistTrackInfoData
import com.zenmevo.zene.domain.applemusic.AppleMusicPlaylistItemResponse
import kotlinx.coroutines.flow.Flow

interface AppleMusicAPIImplInterface {
    /**
     * The playlists (and folders) at the top of the user's library.
     */
    suspend fun playlists(): Flow<AppleMusicPlaylistItemResponse?>

    /**
     * The tracks of one library playlist.
     */
    suspend fun playlistTracks(id: String): Flow<List<ImportPlaylistTrackInfoData>>
}
