package com.zenmevo.zene.domain

/** The songs that play after one song ([next]) and songs of its artists ([related]). */
data class SongsSuggestionsMusic(val next: List<MusicData>, val related: List<MusicData>)
