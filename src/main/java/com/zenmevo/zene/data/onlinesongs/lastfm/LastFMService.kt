/*
 * Declares Retrofit calls for Last.fm's artist, geo and chart methods. Each fixes the method and
 * the JSON format in the relative URL and sends the artist or country, the API key and a result
 * limit as query parameters. LastFMImpl supplies the key and maps the typed responses.
 */
package com.zenmevo.zene.data.onlinesongs.lastfm

import com.zenmevo.zene.domain.lastfm.LastFMArtistInfoResponse
import com.zenmevo.zene.domain.lastfm.LastFMSearchArtistsResponse
import com.zenmevo.zene.domain.lastfm.LastFMSimilarArtistsResponse
import com.zenmevo.zene.domain.lastfm.LastFMTopArtistsResponse
import com.zenmevo.zene.domain.lastfm.LastFMTopTracksResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Last.fm's web service (base URL in di.RetrofitAPIModule): every call is the root path with a
 * method name, the API key and format=json.
 */
interface LastFMService {
    /**
     * Up to 10 hits come back; LastFMImpl picks the one whose name matches exactly, else the
     * first.
     */
    @GET("?method=artist.search&format=json")
    suspend fun searchArtists(
        @Query("artist") name: String, @Query("api_key") key: String, @Query("limit") limit: Int = 10
    ): LastFMSearchArtistsResponse

    @GET("?method=artist.getinfo&format=json")
    suspend fun artistsInfo(
        @Query("artist") name: String, @Query("api_key") key: String
    ): LastFMArtistInfoResponse

    @GET("?method=artist.gettoptracks&format=json")
    suspend fun artistsTopTracks(
        @Query("artist") name: String, @Query("api_key") key: String, @Query("limit") limit: Int = 15
    ): LastFMTopTracksResponse

    @GET("?method=artist.getsimilar&format=json")
    suspend fun similarArtists(
        @Query("artist") name: String, @Query("api_key") key: String, @Query("limit") limit: Int = 15
    ): LastFMSimilarArtistsResponse

    /**
     * country is a country name such as "India", not a code; countryTopSongs passes it unchanged.
     */
    @GET("?method=geo.gettoptracks&format=json")
    suspend fun countryTopTracks(
        @Query("country") country: String, @Query("api_key") key: String, @Query("limit") limit: Int = 25
    ): LastFMTopTracksResponse

    /**
     * The chart method takes no artist, only the key and a limit of up to 50.
     */
    @GET("?method=chart.gettopartists&format=json")
    suspend fun topArtists(
        @Query("api_key") key: String, @Query("limit") limit: Int = 50
    ): LastFMTopArtistsResponse
}
