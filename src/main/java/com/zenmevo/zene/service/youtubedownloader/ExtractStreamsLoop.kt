/*
 * Retries stream extraction for one video up to retryCount times and records progress in
 * extractor.state. Each pass sets videoID, reads streamUrls, and probes the best audio-only URL
 * for an HTTP 403. Only a probe without a 403 returns the streams.
 */
package com.zenmevo.zene.service.youtubedownloader

import android.util.Log
import android.util.SparseArray
import java.io.IOException

internal class ExtractStreamsLoop(private val extractor: YTExtractor, private val videoId: String) {
    fun invoke(): SparseArray<YtFile>? {
        var currentTry = 0
        extractor.state = State.LOADING
        while (extractor.state != State.SUCCESS && currentTry <  extractor.retryCount) {
            extractor.videoID = videoId
            try {
                var streams = extractor.streamUrls
                if (streams != null) {
                    try {
                        // A 403 here, a null stream list, an IOException, or any other exception
                        // each counts as one failed try.
                        if (extractor.testHttp403Code(bestQuality(getAudioOnly(streams))?.url)) {
                            currentTry++
                            extractor.state = State.ERROR
                        } else {
                            extractor.state = State.SUCCESS
                            return streams
                        }
                    } catch (_: IOException) {
                        currentTry++
                        extractor.state = State.ERROR
                    }
                } else {
                    currentTry++
                    extractor.state = State.ERROR
                }
            } catch (e: Exception) {
                currentTry++
                extractor.state = State.ERROR
                Log.e(extractor.LOG_TAG, "Extraction failed", e)
            }
        }
        // Reached after retryCount failed tries, with state ERROR, or at once with state LOADING
        // when retryCount is zero or less.
        return null
    }
}
