package com.zenmevo.zene.data.onlinesongs.downloader

import com.zenmevo.zene.domain.downloader.SaveFromDownloaderResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The link resolver: for a watch page URL, the media files of the video.
 */
interface SaveFromDownloaderService {
    @GET("api/convert")
    suspend fun songInfo(@Query("url") url: String): SaveFromDownloaderResponse
}
