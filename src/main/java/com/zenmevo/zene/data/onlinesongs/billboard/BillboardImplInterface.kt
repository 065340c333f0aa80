package com.zenmevo.zene.data.onlinesongs.billboard

import com.zenmevo.zene.domain.MusicDataWithArtists
import kotlinx.coroutines.flow.Flow

interface BillboardImplInterface {
    /**
     * The top of the Billboard Hot 100, each song as found on YouTube Music.
     */
    suspend fun mostPlayingSongs(): Flow<List<MusicDataWithArtists>>
}
