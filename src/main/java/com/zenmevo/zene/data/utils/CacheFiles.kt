package com.zenmevo.zene.data.utils

import com.zenmevo.zene.di.ApplicationModule
import java.io.File

/**
 * The files of the app's cache folder: the cached answers of the online lists, and scratch files.
 */
object CacheFiles {
    private val dir: File get() = ApplicationModule.context.cacheDir

    val albumsForYouCache: File get() = File(dir, "albums_for_you.txt")
    val artistsFanWithSongsCache: File get() = File(dir, "artists_fan_with_songs.txt")
    val favRadio: File get() = File(dir, "fav_radio.txt")
    val radioList: File get() = File(dir, "radio_list.txt")
    val songsForYouCache: File get() = File(dir, "songs_for_you.txt")
    val suggestionYouMayLikeCache: File get() = File(dir, "suggestion_you_may_like.txt")
    val tempProfilePic: File get() = File(dir, "temp_profile_pic.jpg")
    val demoRingtonePath: File get() = File(dir, "demo_ringtone.mp3")

    /** One file per mood query; the caller lowercases the query. */
    fun moodPlaylistsCache(q: String): File =
        File(File(dir, "mood_playlists").apply { mkdirs() }, "${q.replace(Regex("[^\\p{L}\\p{N}]+"), "_")}.txt")
}
