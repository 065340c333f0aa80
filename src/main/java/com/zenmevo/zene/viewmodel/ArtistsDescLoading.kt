/*
 * Marks the artist description as Loading while its data is fetched.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ArtistsViewModel.artistsDescLoading(it: FlowCollector<String?>) {
    artistsDesc = DataResponse.Loading
}
