/*
 * Stores a thrown error in artistsMerchandise so that observers of this state see the failure.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.yt.MerchandiseItems
import kotlinx.coroutines.flow.FlowCollector

suspend fun PlayerViewModel.artistsMerchandiseError(
    it: FlowCollector<List<MerchandiseItems>>, e: Throwable
) {
    artistsMerchandise = DataResponse.Error(e)
}
