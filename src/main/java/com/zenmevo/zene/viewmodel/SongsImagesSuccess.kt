/*
 * Publishes a finished image list as the view model's musicImages Success state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse

suspend fun showImagesSuccess(viewModel: PlayerViewModel, list: List< String>) {
    viewModel.musicImages = DataResponse.Success(list)
}
