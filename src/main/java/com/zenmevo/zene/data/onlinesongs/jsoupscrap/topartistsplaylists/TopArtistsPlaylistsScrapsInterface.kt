package com.zenmevo.zene.data.onlinesongs.jsoupscrap.topartistsplaylists

import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.flow.Flow

interface TopArtistsPlaylistsScrapsInterface {
    /**
     * The most listened artists worldwide (by their playlists' monthly listeners), as ARTISTS
     * items with their Last.fm image.
     */
    suspend fun topArtists(): Flow<List<MusicData>>
}
