package com.zenmevo.zene.data.onlinesongs.soundcloud.implementation

import com.zenmevo.zene.domain.soundcloud.SoundCloudProfileInfo
import kotlinx.coroutines.flow.Flow

interface SoundCloudImplInterface {
    /**
     * The social links and follower count of the artist's SoundCloud profile; null when no
     * profile is found.
     */
    suspend fun socialProfile(name: String): Flow<SoundCloudProfileInfo?>
}
