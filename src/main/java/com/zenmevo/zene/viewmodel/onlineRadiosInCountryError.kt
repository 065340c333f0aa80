/*
 * Stores the throwable as Error in onlineRadioAll, which the search handlers also write, so the
 * latest call wins.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.OnlineRadioResponseItem
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun HomeApiViewModel.onlineRadiosInCountryError(
    collector: FlowCollector<List<OnlineRadioResponseItem>>,
    e: Throwable,
) {
    onlineRadioAll = DataResponse.Error(e)
}
