/*
 * Runs one newReleaseJob per playlist ID, each in its own coroutine on the IO dispatcher, and
 * suspends until all of them finish.
 */
package com.zenmevo.zene.data.onlinesongs.youtube.implementation

import com.zenmevo.zene.domain.IpJsonResponse
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.remoteconfig.RemoteConfigApiKeyResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.newReleaseMusicJobs(
    pList: List<String>,
    impl: YoutubeAPIImpl,
    ip: IpJsonResponse,
    key: RemoteConfigApiKeyResponse?,
    music: MutableList<MusicData>,
): List<Unit> = pList.map { playlist ->
    async(Dispatchers.IO) {
        // Every job gets the same music list, so results from all playlists are added to one
        // shared list.
        impl.newReleaseJob(playlist, ip, key, music)
    }
}.awaitAll()
