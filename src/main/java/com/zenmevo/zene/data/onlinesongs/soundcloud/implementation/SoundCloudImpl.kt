/*
 * Turns an artist name into SoundCloud social links and a follower count. It gets the client id
 * from the scraper flow and searches users with it. Only when the top hit has an id does it make
 * the web-profiles call, with the same client id, and pair that result with the hit's
 * followers_count.
 */
package com.zenmevo.zene.data.onlinesongs.soundcloud.implementation

import com.zenmevo.zene.data.onlinesongs.jsoupscrap.soundcloud.SoundcloudScrapImplInterface
import com.zenmevo.zene.data.onlinesongs.soundcloud.SoundCloudApiService
import com.zenmevo.zene.domain.soundcloud.SoundCloudProfileInfo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SoundCloudImpl @Inject constructor(
    private val soundCloudAPI: SoundCloudApiService,
    private val soundcloudScrap: SoundcloudScrapImplInterface
) : SoundCloudImplInterface {

    override suspend fun socialProfile(name: String): Flow<SoundCloudProfileInfo?> = flow {
        val clientId = soundcloudScrap.getClientId().first().orEmpty()
        val user = soundCloudAPI.searchUsers(name.trim(), clientId).collection?.firstOrNull()
        val id = user?.id
        // If there is no hit, or the hit has no id, the flow emits null and ends without making
        // the profile call.
        if (id == null) {
            emit(null)
            return@flow
        }
        val social = soundCloudAPI.webProfiles(id, clientId)
        emit(SoundCloudProfileInfo(social, user.followers_count))
    }.flowOn(Dispatchers.IO)
}
