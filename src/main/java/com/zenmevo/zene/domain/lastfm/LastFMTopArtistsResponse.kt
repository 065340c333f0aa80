package com.zenmevo.zene.domain.lastfm

/**
 * chart.gettopartists: artists.artist, most listened first.
 */
data class LastFMTopArtistsResponse(val artists: LastFMSearchArtistsResponse.ArtistMatches?)
