package com.zenmevo.zene.domain

/** A cached list of songs with the time (epoch ms) it was fetched. */
data class MusicDataCache(val cacheTime: Long, val list: List<MusicData>)
