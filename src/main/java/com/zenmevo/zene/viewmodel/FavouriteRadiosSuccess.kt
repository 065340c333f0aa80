/*
 * Stores the favourite radio stations returned by the API on the view model as a success state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.OnlineRadioResponseItem

class FavouriteRadiosSuccess(
    private val viewModel: HomeApiViewModel
) {
    suspend operator fun invoke(list: List<OnlineRadioResponseItem>) {
        viewModel.favouriteRadio = DataResponse.Success(list)
    }
}
