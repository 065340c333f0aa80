/*
 * Puts artistsMerchandise into the Loading state until the Success or Error handler replaces it.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.yt.MerchandiseItems
import kotlinx.coroutines.flow.FlowCollector

suspend fun PlayerViewModel.artistsMerchandiseLoading(it: FlowCollector<List<MerchandiseItems>>) {
    artistsMerchandise = DataResponse.Loading
}
