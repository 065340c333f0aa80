/*
 * Stores the thrown error as the view model's musicImages Error state; nothing is emitted to the
 * collector.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector< List< String >>.showImagesError(
    viewModel: PlayerViewModel,
    e: Throwable
) {
    viewModel.musicImages = DataResponse.Error(e)
}
