package com.zenmevo.zene.domain

/**
 * One song, album, artist, radio or text entry. Every field is nullable with a default, so a
 * stored "{}" decodes to an all-null item (read as "nothing saved").
 */
data class MusicData(
    val thumbnail: String? = null,
    val name: String? = null,
    val artists: String? = null,
    val songId: String? = null,
    val type: MusicType? = null,
    val extra: String? = null
)
