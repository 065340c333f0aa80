package com.zenmevo.zene.domain

/**
 * One track of an imported playlist; artistsName joins the artists with ", ".
 */
data class ImportPlaylistTrackInfoData(
    val songName: String?,
    val artistsName: String?,
    val thumbnail: String?,
)
