package com.zenmevo.zene.data.db.datastore

/**
 * When the song wallpaper shows; v is what SHOW_SONG_WALLPAPER_SETTINGS stores.
 */
enum class WallpaperViews(val v: Int) {
    WHEN_EXPANDED_ONLY(0)
}
