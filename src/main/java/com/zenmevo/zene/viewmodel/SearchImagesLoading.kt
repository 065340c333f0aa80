/*
 * Sets searchImg to Loading, and its FlowCollector receiver fits a flow's onStart block.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<String>>.setSearchImgLoading(viewModel: ZeneViewModel) {
    viewModel.searchImg = APIResponse.Loading
}
