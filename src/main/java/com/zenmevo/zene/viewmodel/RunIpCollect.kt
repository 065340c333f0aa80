/*
 * Stores the fetched IP details in DataStorageManager, then waits one second before calling the
 * view model's runs.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.domain.IpJsonResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlin.time.Duration.Companion.seconds

class RunIpCollect(private val viewModel: HomeApiViewModel) : suspend (IpJsonResponse) -> Unit {
    override suspend fun invoke(response: IpJsonResponse) {
        // Wraps the response as a single-value flow.
        DataStorageManager.userIpDetails = flowOf(response)
        delay(1.seconds)
        viewModel.runs()
    }

}
