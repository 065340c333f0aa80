package com.zenmevo.zene.domain

import com.zenmevo.zene.data.utils.moshi

/**
 * The text a cache file keeps; lists are kept with the time they were fetched. Null when the data
 * does not serialize.
 */
private inline fun <reified T> T.json(): String? = try {
    moshi.adapter(T::class.java).toJson(this)
} catch (e: Exception) {
    null
}

fun TopSuggestMusicData.toTxtCache(): String? = json()

@JvmName("toTxtCacheOf")
fun toTxtCache(data: TopSuggestMusicData): String? = data.toTxtCache()

fun ArtistsFanDataCache.toTxtCache(): String? = json()

fun List<MusicData>.toTxtCache(): String? = MusicDataCache(System.currentTimeMillis(), this).json()

fun toTxtCache(data: SongsSuggestionsData): String? = data.json()

@JvmName("toTxtCacheRadio")
fun toTxtCache(list: List<OnlineRadioResponseItem>): String? =
    OnlineRadioCacheResponse(System.currentTimeMillis(), list).json()
