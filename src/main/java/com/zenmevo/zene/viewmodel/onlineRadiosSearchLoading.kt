/*
 * Sets onlineRadioAll to Loading for a search, which also replaces a previously loaded country
 * list.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.OnlineRadioResponseItem
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun HomeApiViewModel.onlineRadiosSearchLoading(
    collector: FlowCollector<List<OnlineRadioResponseItem>>,
) {
    onlineRadioAll = DataResponse.Loading
}
