package com.zenmevo.zene.domain.lastfm

/**
 * artist.getinfo: the artist with its bio.
 */
data class LastFMArtistInfoResponse(val artist: LastFMArtist?)
