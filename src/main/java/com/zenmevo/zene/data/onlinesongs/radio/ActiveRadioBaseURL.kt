package com.zenmevo.zene.data.onlinesongs.radio

import com.zenmevo.zene.di.RetrofitAPIModule

/**
 * The Radio Browser server the station calls go to, without a trailing slash; on the replacement
 * server when one is set (di.RetrofitAPIModule).
 */
fun activeRadioBaseURL(): String =
    RetrofitAPIModule.serverUrl(RetrofitAPIModule.RADIO_BASE_URL).trimEnd('/')
