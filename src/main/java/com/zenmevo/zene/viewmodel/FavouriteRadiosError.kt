/*
 * Records a failure of the favourite radios request on the view model as an error state that holds
 * the thrown exception.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.OnlineRadioResponseItem
import kotlinx.coroutines.flow.FlowCollector

class FavouriteRadiosError(
    private val viewModel: HomeApiViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<List<OnlineRadioResponseItem>>, e: Throwable) {
        viewModel.favouriteRadio = DataResponse.Error(e)
    }
}
