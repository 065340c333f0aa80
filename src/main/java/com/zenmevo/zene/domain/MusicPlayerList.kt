package com.zenmevo.zene.domain

/**
 * The song the player shows now; songID is matched against MusicData.songId in the queue.
 */
data class MusicPlayerList(
    val songName: String? = null,
    val artists: String? = null,
    val songID: String? = null,
    val thumbnail: String? = null
)
