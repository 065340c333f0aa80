package com.zenmevo.zene.data.onlinesongs.youtube.implementation

import com.zenmevo.zene.domain.ArtistsFanData
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.PlaylistItemsData
import com.zenmevo.zene.domain.SearchData
import com.zenmevo.zene.domain.SongsSuggestionsData
import com.zenmevo.zene.domain.SongsSuggestionsMusic
import com.zenmevo.zene.domain.yt.MerchandiseItems
import kotlinx.coroutines.flow.Flow

/**
 * Songs, albums and artists from YouTube Music (and videos from YouTube).
 */
interface YoutubeAPIImplInterface {
    /** A song by its id; an unknown id emits nothing. */
    suspend fun songDetail(id: String): Flow<MusicData>

    /** The best song for a text such as "title - artist"; null when none is found. */
    suspend fun musicInfoSearch(q: String): Flow<MusicData?>

    /** Songs, albums and artists for a typed query. */
    suspend fun searchData(q: String): Flow<SearchData>

    /** What the user may mean by the text typed so far. */
    suspend fun searchSuggestions(text: String): Flow<List<String>>

    /** The songs of an artist. */
    suspend fun allSongsSearch(artist: String): Flow<ArrayList<MusicData>>

    /** A few albums of each of the artists [names]. */
    suspend fun artistsAlbumsTopFive(names: List<String>): Flow<List<MusicData>>

    /** Each artist of [artists] found, with its picture and songs. */
    suspend fun artistsFans(artists: List<String>): Flow<List<ArtistsFanData>>

    /** Videos for a mood ("happy", "sad", ...). */
    suspend fun moodPlaylists(query: String): Flow<List<MusicData>>

    /** Suggestions made from the songs the user played. */
    suspend fun songsSuggestions(songIds: List<String>): Flow<SongsSuggestionsData>

    /** Four songs that follow each of the songs the user played. */
    suspend fun songsYouMayLike(songIds: List<String>): Flow<List<MusicData>>

    /** Songs of the artists the user follows: the cached list first, then a fresh one. */
    suspend fun songsFromArtists(artists: List<String>): Flow<List<MusicData>>

    /** The songs that play after one song, and songs of its artists. */
    suspend fun relatedSongs(songId: String): Flow<SongsSuggestionsMusic>

    /** The songs of the new-release playlists named by the config server. */
    suspend fun newReleases(): Flow<List<MusicData>>

    /** The id of the first YouTube video found for [q]; null when none is found. */
    suspend fun videoSearch(q: String): Flow<String?>

    /** The merchandise YouTube shows under the video [videoId]. */
    suspend fun merchandise(videoId: String): Flow<List<MerchandiseItems>>

    /** An album with its songs, by its browse id. */
    suspend fun playlistAlbum(id: String): Flow<PlaylistItemsData>
}
