package com.zenmevo.zene.domain

/**
 * An album page: its name, artists, description and picture, and its songs in album order.
 */
data class PlaylistItemsData(
    val name: String?,
    val artistsName: String?,
    val description: String?,
    val thumbnail: String?,
    val songs: List<MusicData>,
)
