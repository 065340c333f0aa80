package com.zenmevo.zene.data.onlinesongs.news

/**
 * Retrofit service of this host (base URL in di.RetrofitAPIModule). Its calls are added with its
 * implementation class.
 */
interface GoogleNewsService
