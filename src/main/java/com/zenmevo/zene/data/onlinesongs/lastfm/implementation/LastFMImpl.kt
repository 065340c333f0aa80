/*
 * Wraps LastFMService calls in cold flows that each emit once on Dispatchers.IO. key() reads the
 * Last.fm key from the remote config at the start of every request. Artist lookups return Last.fm
 * data directly or mapped to MusicData. The top-song methods search YouTube Music for each "title
 * - artist" one at a time, in chart order, and keep only the tracks that find a match.
 */
package com.zenmevo.zene.data.onlinesongs.lastfm.implementation

import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigInterface
import com.zenmevo.zene.data.onlinesongs.lastfm.LastFMService
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.lastfm.LastFMArtist
import com.zenmevo.zene.domain.lastfm.toMusicData
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LastFMImpl @Inject constructor(
    private val lastFM: LastFMService,
    private val youtubeAPI: YoutubeAPIImplInterface,
    private val remoteConfig: RemoteConfigInterface
) : LastFMImplInterface {

    private suspend fun key() = remoteConfig.allApiKeys()?.lastfm.orEmpty()

    override suspend fun artistsUsername(name: String): Flow<LastFMArtist?> = flow {
        val n = name.trim()
        val list = lastFM.searchArtists(n, key()).results?.artistmatches?.artist.orEmpty()
        // A case-insensitive exact match wins: for "adele", a hit named "Adele" is taken even if
        // it is listed third. Otherwise the first hit is taken, and null is emitted when there are
        // no hits.
        emit(list.firstOrNull { it.name.equals(n, true) } ?: list.firstOrNull())
    }.flowOn(Dispatchers.IO)

    override suspend fun artistsDescription(artist: LastFMArtist): Flow<String?> = flow {
        // An artist with a null name is looked up as an empty string.
        val bio = lastFM.artistsInfo(artist.name ?: "", key()).artist?.bio
        // Last.fm ends every bio with an <a href=...>Read more on Last.fm</a> link.
        val text = (bio?.content ?: bio?.summary)?.substringBefore("<a href")?.trim()
        // A bio that was nothing but the link trims to "" and is emitted as null.
        emit(text?.ifEmpty { null })
    }.flowOn(Dispatchers.IO)

    override suspend fun artistsTopSongs(artist: LastFMArtist): Flow<ArrayList<MusicData>> = flow {
        val tracks = lastFM.artistsTopTracks(artist.name ?: "", key()).toptracks?.track.orEmpty()
        val list = ArrayList<MusicData>()
        tracks.forEach { t ->
            // A track YouTube Music has no match for is left out.
            youtubeAPI.musicInfoSearch("${t.name} - ${artist.name}").firstOrNull()
                ?.let { list.add(it) }
        }
        emit(list)
    }.flowOn(Dispatchers.IO)

    override suspend fun countryTopSongs(country: String): Flow<List<MusicData>> = flow {
        val tracks = lastFM.countryTopTracks(country, key()).tracks?.track.orEmpty()
        // mapNotNull drops tracks that have no YouTube Music match. A track without an artist name
        // is searched as "Title - ".
        emit(tracks.mapNotNull { youtubeAPI.musicInfoSearch("${it.name} - ${it.artist?.name ?: ""}").firstOrNull() })
    }.flowOn(Dispatchers.IO)

    override suspend fun topArtists(): Flow<List<MusicData>> = flow {
        emit(lastFM.topArtists(key()).artists?.artist.orEmpty().map { it.toMusicData() })
    }.flowOn(Dispatchers.IO)

    override suspend fun similarArtists(name: String): Flow<List<MusicData>> = flow {
        val list = lastFM.similarArtists(name.trim(), key()).similarartists?.artist.orEmpty()
        emit(list.map { it.toMusicData() })
    }.flowOn(Dispatchers.IO)
}
