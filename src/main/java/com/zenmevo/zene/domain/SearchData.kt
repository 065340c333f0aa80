package com.zenmevo.zene.domain

/** The answer to a typed search: songs, albums and artists. */
data class SearchData(
    val songs: List<MusicData>?,
    val albums: List<MusicData>?,
    val artists: List<MusicData>?,
)
