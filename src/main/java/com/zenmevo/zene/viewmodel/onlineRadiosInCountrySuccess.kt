/*
 * Stores the country radio list in onlineRadioAll as Success, replacing any earlier state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.OnlineRadioResponseItem

internal suspend fun HomeApiViewModel.onlineRadiosInCountrySuccess(list: List<OnlineRadioResponseItem>) {
    onlineRadioAll = DataResponse.Success(list)
}
