/*
 * Wraps each emitted SoundCloud profile in DataResponse.Success and stores it in
 * artistSocialProfile.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.soundcloud.SoundCloudProfileInfo

internal suspend fun ArtistsViewModel.socialProfileCollect(info: SoundCloudProfileInfo) {
    artistSocialProfile = DataResponse.Success(info)
}
