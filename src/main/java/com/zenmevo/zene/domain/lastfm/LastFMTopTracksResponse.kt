package com.zenmevo.zene.domain.lastfm

/**
 * artist.gettoptracks: toptracks.track, most played first.
 */
data class LastFMTopTracksResponse(val toptracks: TopTracks?) {
    data class TopTracks(val track: List<Track>?)
    data class Track(val name: String?, val artist: LastFMArtist?)
}
