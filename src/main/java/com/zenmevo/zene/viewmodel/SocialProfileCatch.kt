/*
 * When the SoundCloud profile flow fails, stores the throwable in artistSocialProfile as
 * DataResponse.Error.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.soundcloud.SoundCloudProfileInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SoundCloudProfileInfo?>.socialProfileCatch(
    viewModel: ArtistsViewModel,
    e: Throwable,
) {
    viewModel.artistSocialProfile = DataResponse.Error(e)
}
