package com.zenmevo.zene.domain.subtitles

/**
 * The lyrics of one song. With subtitles true, lyrics is LRC text ("[00:12.30] line", one line
 * per time tag); otherwise plain lyrics whose sections start with a "[Verse 1]"-style header.
 * url is the page the lyrics come from.
 */
data class GeniusLyricsWithInfo(
    val songID: String?,
    val lyrics: String,
    val url: String,
    val subtitles: Boolean,
)
