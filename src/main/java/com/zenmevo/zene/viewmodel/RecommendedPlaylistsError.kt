/*
 * Wraps a Throwable for recommended playlists in APIResponse.Error and passes it to the home view
 * model's recommended playlist setter.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import kotlinx.coroutines.flow.FlowCollector

class RecommendedPlaylistsError (private val viewModel: HomeViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<ZeneMusicDataItems>>, e: Throwable) {
        viewModel.setRecommendedPlaylists(APIResponse.Error(e))
    }
}
