package com.zenmevo.zene.domain

/**
 * A cached suggestion list with what it was made from ([pList]: artist names or song ids).
 */
data class TopSuggestMusicData(
    val lastUpdate: Long,
    val pList: List<String>,
    val list: List<MusicData>,
)
