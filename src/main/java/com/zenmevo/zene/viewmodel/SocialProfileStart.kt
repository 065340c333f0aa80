/*
 * Sets artistSocialProfile to Loading when the profile flow starts, before the collect or catch
 * handler stores Success or Error.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.soundcloud.SoundCloudProfileInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SoundCloudProfileInfo?>.socialProfileStart(
    viewModel: ArtistsViewModel,
) {
    viewModel.artistSocialProfile = DataResponse.Loading
}
