/*
 * Turns Spotify playlists into playable MusicData by finding each track on YouTube Music. Each
 * public call gets a new app token, loads one page of a playlist's tracks and passes it to
 * matchOnYoutube. globalTrendingSongs reads the fixed TOP_50_GLOBAL playlist. moodTopSongs first
 * searches for a playlist by the mood text and uses the same token for both requests.
 */
package com.zenmevo.zene.data.onlinesongs.spotify.music.implementation

import android.util.Base64
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigInterface
import com.zenmevo.zene.data.onlinesongs.spotify.music.SpotifyAPIService
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.spotify.playlist.SpotifyUserPlaylistTrackResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SpotifyAPIImpl @Inject constructor(
    private val spotifyAPI: SpotifyAPIService,
    private val youtubeAPI: YoutubeAPIImplInterface,
    private val remoteConfig: RemoteConfigInterface
) : SpotifyAPIImplInterface {

    /**
     * "Bearer <token>" for the app; the config server's spotify key is "clientId:clientSecret".
     */
    private suspend fun token(): String {
        val key = remoteConfig.allApiKeys()?.spotify.orEmpty()
        // NO_WRAP keeps the Base64 on one line. Android's default flags add a trailing newline,
        // which would end up inside the header value.
        val basic = "Basic " + Base64.encodeToString(key.toByteArray(), Base64.NO_WRAP)
        val t = spotifyAPI.accessToken(TOKEN_URL, basic)
        return "Bearer ${t.access_token}"
    }

    /**
     * Looks every track up on YouTube Music at once, keeping the playlist order; tracks with no
     * match are left out.
     */
    private suspend fun matchOnYoutube(page: SpotifyUserPlaylistTrackResponse) = coroutineScope {
        // Null items, and items with no track, are dropped before any search starts.
        page.items.orEmpty().mapNotNull { it?.track }.map { t ->
            async {
                // Only the first credited artist goes into the query, as in "Title - Artist".
                val artist = t.artists?.firstOrNull()?.name.orEmpty()
                try {
                    youtubeAPI.musicInfoSearch("${t.name} - $artist").firstOrNull()
                } catch (e: Exception) {
                    null
                }
            }
        }.awaitAll().filterNotNull()
    }

    override suspend fun globalTrendingSongs(): Flow<List<MusicData>> = flow {
        val page = spotifyAPI.playlistTracks(token(), TOP_50_GLOBAL)
        emit(matchOnYoutube(page))
    }.flowOn(Dispatchers.IO)

    override suspend fun moodTopSongs(mood: String): Flow<List<MusicData>> = flow {
        val token = token()
        val id = spotifyAPI.searchPlaylists(token, mood).playlists?.items?.firstOrNull()?.id
        if (id == null) {
            emit(emptyList())
            return@flow
        }
        emit(matchOnYoutube(spotifyAPI.playlistTracks(token, id)))
    }.flowOn(Dispatchers.IO)

    companion object {
        const val TOKEN_URL = "https://accounts.spotify.com/api/token"
        const val TOP_50_GLOBAL = "37i9dQZEVXbMDoHDwVN2tF"
    }
}
