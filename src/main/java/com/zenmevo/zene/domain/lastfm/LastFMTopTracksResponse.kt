package com.zenmevo.zene.domain.lastfm

/**
 * artist.gettoptracks: toptracks.track, most played first; geo.gettoptracks: tracks.track.
 */
data class LastFMTopTracksResponse(val toptracks: TopTracks?, val tracks: TopTracks? = null) {
    data class TopTracks(val track: List<Track>?)
    data class Track(val name: String?, val artist: LastFMArtist?)
}
