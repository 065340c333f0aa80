package com.zenmevo.zene.domain

/** An artist the user listens to, with its picture and songs. */
data class ArtistsFanData(
    val artistsName: String,
    val artistsImg: String,
    val list: List<MusicData>,
)

/** The cached artists-fan list with the artist names it was made for. */
data class ArtistsFanDataCache(val aList: List<String>, val list: List<ArtistsFanData>)
