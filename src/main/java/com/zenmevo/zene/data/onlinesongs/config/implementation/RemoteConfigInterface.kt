package com.zenmevo.zene.data.onlinesongs.config.implementation

import com.zenmevo.zene.domain.remoteconfig.RemoteConfigApiKeyResponse
import com.zenmevo.zene.domain.remoteconfig.RemoteConfigPresentAppDownloadResponse

/**
 * The values of the app's config server; null while the server can't be reached.
 */
interface RemoteConfigInterface {
    suspend fun allApiKeys(): RemoteConfigApiKeyResponse?
    suspend fun appDownloadLists(): RemoteConfigPresentAppDownloadResponse?
}
