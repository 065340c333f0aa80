package com.zenmevo.zene.domain.subtitles

/**
 * One LRCLIB search result; syncedLyrics is LRC text, null when only plain lyrics are known.
 */
data class LrcLibLyrics(
    val id: Long?,
    val trackName: String?,
    val artistName: String?,
    val plainLyrics: String?,
    val syncedLyrics: String?,
)
