package com.zenmevo.zene.data.onlinesongs.cache

import com.zenmevo.zene.data.utils.moshi
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The cached answer in [file] read as [cls]; null when there is none or it no longer reads.
 */
fun <T> responseCache(file: File, cls: Class<T>): T? = try {
    if (file.exists()) moshi.adapter(cls).fromJson(file.readText()) else null
} catch (e: Exception) {
    null
}

/** True while [time] (epoch ms) is less than an hour old. */
fun returnFromCache1Hour(time: Long): Boolean =
    System.currentTimeMillis() - time < TimeUnit.HOURS.toMillis(1)

/** True while [time] (epoch ms) is less than eight hours old. */
fun returnFromCache8Hours(time: Long): Boolean =
    System.currentTimeMillis() - time < TimeUnit.HOURS.toMillis(8)

/** Replaces the cache file's text; a failed write leaves no cache rather than a throw. */
fun writeToCacheFile(cacheFileName: File, data: String) {
    try {
        cacheFileName.parentFile?.mkdirs()
        cacheFileName.writeText(data)
    } catch (e: Exception) {
        cacheFileName.delete()
    }
}

@JvmName("writeToCacheFileOf")
fun File.writeToCacheFile(data: String) = writeToCacheFile(this, data)
