package com.zenmevo.zene.domain

/**
 * A playlist of the user's account on another service, as the import screen lists it.
 */
data class ImportPlaylistInfoData(
    val id: String?,
    val name: String?,
    val desc: String?,
    val thumbnail: String?,
)
