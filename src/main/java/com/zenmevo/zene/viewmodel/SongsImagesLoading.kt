/*
 * Marks the view model's musicImages as Loading; the flow collector receives no emission.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector< List< String >>.showLoadingImages(viewModel: PlayerViewModel) {
    viewModel.musicImages = DataResponse.Loading
}
