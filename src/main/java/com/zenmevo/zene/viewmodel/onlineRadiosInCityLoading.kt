/*
 * Puts onlineRadio into the Loading state; the city Success and Error handlers overwrite the same
 * property.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.OnlineRadioResponseItem
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun HomeApiViewModel.onlineRadiosInCityLoading(
    collector: FlowCollector<List<OnlineRadioResponseItem>>,
) {
    onlineRadio = DataResponse.Loading
}
