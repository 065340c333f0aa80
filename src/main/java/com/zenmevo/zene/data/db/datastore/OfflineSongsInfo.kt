package com.zenmevo.zene.data.db.datastore

/**
 * Which offline songs My Music lists; v is what OFFLINE_SONGS_SETTINGS stores.
 */
enum class OfflineSongsInfo(val v: Int) {
    LOCAL_SONGS(0)
}
