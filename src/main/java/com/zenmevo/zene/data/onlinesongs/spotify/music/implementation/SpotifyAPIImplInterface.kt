package com.zenmevo.zene.data.onlinesongs.spotify.music.implementation

import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.flow.Flow

interface SpotifyAPIImplInterface {
    /**
     * Spotify's global top 50, each song as found on YouTube Music.
     */
    suspend fun globalTrendingSongs(): Flow<List<MusicData>>

    /**
     * The songs of the first Spotify playlist found for a mood (e.g. "happy"), as found on
     * YouTube Music.
     */
    suspend fun moodTopSongs(mood: String): Flow<List<MusicData>>
}
