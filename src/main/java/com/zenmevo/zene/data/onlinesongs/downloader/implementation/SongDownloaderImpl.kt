package com.zenmevo.zene.data.onlinesongs.downloader.implementation

import com.zenmevo.zene.data.onlinesongs.downloader.SaveFromDownloaderService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SongDownloaderImpl @Inject constructor(
    private val saveFromDownloader: SaveFromDownloaderService
) : SongDownloaderInterface {

    /**
     * Asks the resolver for the media files of the song's watch page and picks an audio-only one
     * (else any file that has sound). Emits exactly one value.
     */
    override suspend fun download(songId: String): Flow<String?> = flow {
        val url = if (songId.isBlank()) null else try {
            val files = saveFromDownloader.songInfo("https://www.youtube.com/watch?v=$songId").url
                ?.filterNotNull().orEmpty().filter { !it.url.isNullOrEmpty() }
            (files.firstOrNull { it.audio == true } ?: files.firstOrNull { it.no_audio != true })?.url
        } catch (e: Exception) {
            null
        }
        emit(url)
    }.flowOn(Dispatchers.IO)
}
