/*
 * Searches each release name scraped by ytReleaseItems one after another and appends each non-null
 * MusicData to the caller's list, using only the first value the scrape flow emits.
 */
package com.zenmevo.zene.data.onlinesongs.youtube.implementation

import com.zenmevo.zene.domain.IpJsonResponse
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.remoteconfig.RemoteConfigApiKeyResponse
import kotlinx.coroutines.flow.first

suspend fun newReleaseMusicJob(
    impl: YoutubeAPIImpl,
    n: String,
    ip: IpJsonResponse,
    key: RemoteConfigApiKeyResponse?,
    musicList: MutableList<MusicData>
) {
    impl.ytJsonScrap.ytReleaseItems(n).first().forEach { name ->
        musicList.add(
            impl.musicInfoSearch(name, ip, key?.music.orEmpty()) ?: return@forEach
        )
    }
}
