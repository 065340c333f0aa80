/*
 * Takes the users-response flow's collector and error and returns without recording, emitting or
 * rethrowing anything at all.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.model.ZeneUsersResponse
import kotlinx.coroutines.flow.FlowCollector

internal class UserArtistsListUsersErrorHandler {
    // Errors are swallowed on purpose.
    suspend operator fun invoke(
        collector: FlowCollector<ZeneUsersResponse>,
        e: Throwable,
    ) {
    }
}
