package com.zenmevo.zene.domain.lastfm

/**
 * artist.getsimilar: similarartists.artist, most similar first.
 */
data class LastFMSimilarArtistsResponse(val similarartists: LastFMSearchArtistsResponse.ArtistMatches?)
