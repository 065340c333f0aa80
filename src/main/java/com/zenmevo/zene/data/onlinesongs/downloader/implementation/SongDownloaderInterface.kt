package com.zenmevo.zene.data.onlinesongs.downloader.implementation

import kotlinx.coroutines.flow.Flow

/**
 * Turns a song id into the address of its audio.
 */
interface SongDownloaderInterface {
    /** The audio file's URL; null when the song has none or the resolver can't be reached. */
    suspend fun download(songId: String): Flow<String?>
}
