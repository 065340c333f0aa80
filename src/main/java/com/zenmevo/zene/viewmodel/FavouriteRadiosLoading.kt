/*
 * Sets the favourite radios state on the view model to loading. The loader calls this when the API
 * flow starts.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.OnlineRadioResponseItem
import kotlinx.coroutines.flow.FlowCollector

class FavouriteRadiosLoading(
    private val viewModel: HomeApiViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<List<OnlineRadioResponseItem>>) {
        viewModel.favouriteRadio = DataResponse.Loading
    }
}
