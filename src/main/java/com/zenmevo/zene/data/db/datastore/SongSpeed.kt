package com.zenmevo.zene.data.db.datastore

/**
 * The playback speed choice; v, the speed in percent, is what SONG_SPEED_SETTINGS stores.
 */
enum class SongSpeed(val v: Int) {
    ZERO_TWO_FIVE(25), ZERO_FIVE(50), ZERO_SEVEN_FIVE(75), ONE(100), ONE_TWO_FIVE(125), ONE_FIVE(150),
    ONE_SEVEN_FIVE(175), TWO(200)
}
