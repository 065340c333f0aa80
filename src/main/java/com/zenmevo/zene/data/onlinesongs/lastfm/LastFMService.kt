package com.zenmevo.zene.data.onlinesongs.lastfm

/**
 * Retrofit service of this host (base URL in di.RetrofitAPIModule). Its calls are added with its
 * implementation class.
 */
interface LastFMService
