/*
 * Publishes merchandise results as Success, after asking for a retry when the results are empty.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.yt.MerchandiseItems

internal suspend fun PlayerViewModel.artistsMerchandiseSuccess(vId: String, it: List<MerchandiseItems>) {
    // The retry happens only while retry is at most 2 and extra equals vId.
    if (it.isEmpty() && artistsRetry.retry!! <= 2 && artistsRetry.extra == vId) {
        reArtistsMerchandise(vId)
    }
    artistsMerchandise = DataResponse.Success(it)
}
