package com.zenmevo.zene.data.db.datastore

/**
 * The streaming quality choice; v is what SONGS_QUALITY_SETTINGS stores.
 */
enum class SongsQualityInfo(val v: Int) {
    HIGH_QUALITY(0), LOW_QUALITY(1), HIGH_QUALITY_ON_WIFI(2)
}
