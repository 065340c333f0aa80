package com.zenmevo.zene.utils

import com.zenmevo.zene.data.utils.CacheFiles
import com.zenmevo.zene.di.RetrofitAPIModule
import java.io.IOException
import okhttp3.Request

/**
 * Downloads [url] (through the app's HTTP client, so the server setting applies) into
 * CacheFiles.demoRingtonePath, reading it chunk by chunk. [callback] gets the percent done with a
 * null result while it runs, then (100, true) once the file is complete, or (percent, false) when
 * the download fails (the partial file is deleted).
 */
class FileDownloaderInChunks(
    private val url: String,
    private val callback: (progress: Int, isSuccess: Boolean?) -> Unit,
) {
    fun startDownloadingRingtone() {
        val file = CacheFiles.demoRingtonePath
        var percent = 0
        try {
            val request = Request.Builder().url(url).build()
            RetrofitAPIModule.okHttpClient.newCall(request).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code}")
                val total = body.contentLength()
                file.outputStream().use { out ->
                    val input = body.byteStream()
                    val chunk = ByteArray(CHUNK)
                    var done = 0L
                    while (true) {
                        val n = input.read(chunk)
                        if (n < 0) break
                        out.write(chunk, 0, n)
                        done += n
                        // 100 is only told once the file is complete
                        val p = if (total > 0) (done * 100 / total).toInt().coerceAtMost(99) else 0
                        if (p != percent) {
                            percent = p
                            callback(p, null)
                        }
                    }
                }
            }
            callback(100, true)
        } catch (e: Exception) {
            Utils.printStack(e)
            file.delete()
            callback(percent, false)
        }
    }

    companion object {
        private const val CHUNK = 64 * 1024
    }
}
