/*
 * Retrofit calls for the config server's API keys and app-download list, each path relative to the
 * client's base URL.
 */
package com.zenmevo.zene.data.onlinesongs.config

import com.zenmevo.zene.domain.remoteconfig.RemoteConfigApiKeyResponse
import com.zenmevo.zene.domain.remoteconfig.RemoteConfigPresentAppDownloadResponse
import retrofit2.http.GET

/**
 * The app's own config server.
 */
interface RemoteConfigService {
    @GET("config/keys")
    suspend fun apiKeys(): RemoteConfigApiKeyResponse

    @GET("config/apps")
    suspend fun appDownloads(): RemoteConfigPresentAppDownloadResponse
}
