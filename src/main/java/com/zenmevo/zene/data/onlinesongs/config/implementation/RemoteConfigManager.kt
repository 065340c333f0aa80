package com.zenmevo.zene.data.onlinesongs.config.implementation

import com.zenmevo.zene.data.onlinesongs.config.RemoteConfigService
import com.zenmevo.zene.domain.remoteconfig.RemoteConfigApiKeyResponse
import com.zenmevo.zene.domain.remoteconfig.RemoteConfigPresentAppDownloadResponse
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Fetches each config once per run: the many calls made at once share the first answer. A failed
 * fetch gives null and is tried again on the next call.
 */
class RemoteConfigManager @Inject constructor(
    private val remoteConfig: RemoteConfigService
) : RemoteConfigInterface {
    private val lock = Mutex()
    private var apiKeys: RemoteConfigApiKeyResponse? = null
    private var appDownloads: RemoteConfigPresentAppDownloadResponse? = null

    override suspend fun allApiKeys(): RemoteConfigApiKeyResponse? = lock.withLock {
        apiKeys ?: runCatching { remoteConfig.apiKeys() }.getOrNull()?.also { apiKeys = it }
    }

    override suspend fun appDownloadLists(): RemoteConfigPresentAppDownloadResponse? = lock.withLock {
        appDownloads ?: runCatching { remoteConfig.appDownloads() }.getOrNull()?.also { appDownloads = it }
    }
}
