package com.zenmevo.zene.data.onlinesongs.lastfm.implementation

import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.lastfm.LastFMArtist
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

interface LastFMImplInterface {
    /**
     * The Last.fm artist for a name as songs credit it: the exact match, else the best one; null
     * when none is found.
     */
    suspend fun artistsUsername(name: String): Flow<LastFMArtist?>

    /**
     * The artist's bio without Last.fm's "Read more" link; null when there is none.
     */
    suspend fun artistsDescription(artist: LastFMArtist): Flow<String?>

    /**
     * The artist's most played songs, each as found on YouTube Music.
     */
    suspend fun artistsTopSongs(artist: LastFMArtist): Flow<ArrayList<MusicData>>

    /**
     * The most played songs of a country (its English name, e.g. "India"), each as found on
     * YouTube Music.
     */
    suspend fun countryTopSongs(country: String): Flow<List<MusicData>>

    /**
     * The most listened artists of the moment, as ARTISTS items.
     */
    suspend fun topArtists(): Flow<List<MusicData>>

    /**
     * The artists similar to the named one, as ARTISTS items.
     */
    suspend fun similarArtists(name: String): Flow<List<MusicData>>
}
