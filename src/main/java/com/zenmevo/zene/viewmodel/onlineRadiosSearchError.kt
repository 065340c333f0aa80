/*
 * Stores a failed radio search as Error in onlineRadioAll, overwriting any country list held
 * there.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.OnlineRadioResponseItem
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun HomeApiViewModel.onlineRadiosSearchError(
    collector: FlowCollector<List<OnlineRadioResponseItem>>,
    e: Throwable,
) {
    onlineRadioAll = DataResponse.Error(e)
}
