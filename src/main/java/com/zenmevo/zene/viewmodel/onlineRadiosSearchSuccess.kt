/*
 * Stores radio search results in onlineRadioAll as Success, the same property country results use.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.OnlineRadioResponseItem

internal suspend fun HomeApiViewModel.onlineRadiosSearchSuccess(list: List<OnlineRadioResponseItem>) {
    onlineRadioAll = DataResponse.Success(list)
}
