package com.zenmevo.zene.domain.lastfm

import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicType

/**
 * The artist as an ARTISTS item: its name both as name and as artists, its image as thumbnail.
 */
fun LastFMArtist.toMusicData() =
    MusicData(hdImage(), name, name, mbid?.ifEmpty { null } ?: name, MusicType.ARTISTS)
