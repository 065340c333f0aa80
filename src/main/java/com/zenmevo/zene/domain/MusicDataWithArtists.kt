package com.zenmevo.zene.domain

/**
 * A chart entry: the song found for it, and the artists as the chart credits them.
 */
data class MusicDataWithArtists(val music: MusicData, val artists: String?)
