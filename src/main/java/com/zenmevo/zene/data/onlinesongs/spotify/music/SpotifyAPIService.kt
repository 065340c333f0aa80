package com.zenmevo.zene.data.onlinesongs.spotify.music

/**
 * Retrofit service of this host (base URL in di.RetrofitAPIModule). Its calls are added with its
 * implementation class.
 */
interface SpotifyAPIService
