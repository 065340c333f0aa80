package com.zenmevo.zene.domain

/**
 * Stored by name in the JSON that DataStore keeps; MainActivityCaptureUrlInfo switches over every entry.
 */
enum class MusicType {
    MUSIC, ALBUMS, ARTISTS, TEXT, RADIO, PARTY, VIDEO
}
