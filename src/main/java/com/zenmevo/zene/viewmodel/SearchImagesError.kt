/*
 * Stores the failure in searchImg as an Error and can be called from a flow's catch block.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<String>>.setSearchImgError(
    viewModel: ZeneViewModel,
    e: Throwable
) {
    viewModel.searchImg = APIResponse.Error(e)
}
