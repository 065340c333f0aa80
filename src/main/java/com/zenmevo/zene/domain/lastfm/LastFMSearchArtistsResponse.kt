/*
 * ArtistMatches also wraps the artist list of the similar-artists and top-artists answers.
 */
package com.zenmevo.zene.domain.lastfm

/**
 * artist.search: results.artistmatches.artist, best match first.
 */
data class LastFMSearchArtistsResponse(val results: Results?) {
    data class Results(val artistmatches: ArtistMatches?)
    data class ArtistMatches(val artist: List<LastFMArtist>?)
}
