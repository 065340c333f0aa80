/*
 * Raises songHistoryIsLoading, and its FlowCollector receiver lets onStart on a history-item list
 * flow call it.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.model.ZeneMusicHistoryItem
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<ZeneMusicHistoryItem>>.setSongHistoryLoading(
    viewModel: ZeneViewModel
) {
    viewModel.songHistoryIsLoading = true
}
