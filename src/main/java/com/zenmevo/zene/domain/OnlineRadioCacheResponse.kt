package com.zenmevo.zene.domain

/** A cached list of radio stations with the time (epoch ms) it was fetched. */
data class OnlineRadioCacheResponse(val cacheTime: Long, val list: List<OnlineRadioResponseItem>)
