package com.zenmevo.zene.data.onlinesongs.radio

/**
 * Retrofit service of this host (base URL in di.RetrofitAPIModule). Its calls are added with its
 * implementation class.
 */
interface OnlineRadioService
