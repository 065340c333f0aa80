/*
 * Stores the fetched city radio list in onlineRadio as Success, replacing any earlier state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.OnlineRadioResponseItem

internal suspend fun HomeApiViewModel.onlineRadiosInCitySuccess(list: List<OnlineRadioResponseItem>) {
    onlineRadio = DataResponse.Success(list)
}
