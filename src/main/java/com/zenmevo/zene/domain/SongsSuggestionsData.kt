package com.zenmevo.zene.domain

/**
 * Suggestions made from the songs [cacheSId]: the songs that play after them ([next]), songs of
 * the same artists ([related]) and other artists heard with them ([artists]).
 */
data class SongsSuggestionsData(
    val cacheSId: List<String>,
    val next: List<MusicData>,
    val related: List<MusicData>,
    val artists: List<MusicData>,
)
