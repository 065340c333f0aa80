/*
 * Sets onlineRadioAll to Loading; country and search results share this property, so either can
 * replace it.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.OnlineRadioResponseItem
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun HomeApiViewModel.onlineRadiosInCountryLoading(
    collector: FlowCollector<List<OnlineRadioResponseItem>>,
) {
    onlineRadioAll = DataResponse.Loading
}
