package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.model.StatusResponse

/**
 * Holds no model reference, so a status reply changes no view state.
 */
internal class UserArtistsListStatusCollector {
    // The response is not used.
    suspend operator fun invoke(it: StatusResponse) {

    }
}
