/*
 * Takes the status flow's collector and error and returns without recording, emitting or
 * rethrowing anything at all.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.model.StatusResponse
import kotlinx.coroutines.flow.FlowCollector

internal class UserArtistsListStatusErrorHandler {
    // Errors are swallowed on purpose.
    suspend operator fun invoke(
        collector: FlowCollector<StatusResponse>,
        e: Throwable,
    ) {
    }
}
