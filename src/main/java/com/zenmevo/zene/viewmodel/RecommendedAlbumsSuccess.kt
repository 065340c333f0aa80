/*
 * Wraps a fetched list of recommended albums in APIResponse.Success and hands it to the view
 * model's recommended album setter.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems

class RecommendedAlbumsSuccess (private val viewModel: HomeViewModel) {
    suspend operator fun invoke(list: List<ZeneMusicDataItems>) {
        viewModel.setRecommendedAlbums(APIResponse.Success(list))
    }
}
