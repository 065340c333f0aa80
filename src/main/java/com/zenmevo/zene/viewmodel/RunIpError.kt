/*
 * On IP lookup failure, still calls runs, but skips the stored details and one-second delay of the
 * success path.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.domain.IpJsonResponse
import kotlinx.coroutines.flow.FlowCollector

class RunIpError(private val viewModel: HomeApiViewModel) : suspend (FlowCollector<IpJsonResponse>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<IpJsonResponse>, e: Throwable) {
        viewModel.runs()
    }
}
