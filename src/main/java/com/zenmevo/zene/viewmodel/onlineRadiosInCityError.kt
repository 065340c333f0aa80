/*
 * Marks the city radio load as failed: the throwable is wrapped in Error and stored in
 * onlineRadio.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.OnlineRadioResponseItem
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun HomeApiViewModel.onlineRadiosInCityError(
    collector: FlowCollector<List<OnlineRadioResponseItem>>,
    e: Throwable,
) {
    onlineRadio = DataResponse.Error(e)
}
