/*
 * Fetches one artist's songs from the first value of allSongsSearch and appends them all to the
 * shared list under its lock.
 */
package com.zenmevo.zene.data.onlinesongs.youtube.implementation

import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.utils.Utils
import kotlinx.coroutines.flow.first

internal suspend fun YoutubeAPIImpl.addArtistSongs(
    artist: String, list: MutableList<MusicData>
) = try {
    val response = allSongsSearch(artist).first()
    // the list is filled from several coroutines at once
    synchronized(list) {
        list.addAll(response)
    }
} catch (e: Exception) {
    // Errors are logged and swallowed, so that artist adds nothing.
    Utils.printStack(e)
}
