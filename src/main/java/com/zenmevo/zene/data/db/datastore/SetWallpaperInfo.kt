package com.zenmevo.zene.data.db.datastore

/**
 * Where a playing song's image is set as wallpaper; v is what SET_WALLPAPER_SETTINGS stores.
 */
enum class SetWallpaperInfo(val v: Int) {
    NONE(0)
}
