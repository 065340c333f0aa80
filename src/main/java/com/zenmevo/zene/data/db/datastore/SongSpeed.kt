package com.zenmevo.zene.data.db.datastore

/**
 * The playback speed choice; v, the speed in percent, is what SONG_SPEED_SETTINGS stores.
 */
enum class SongSpeed(val v: Int) {
    ONE(100)
}
