/*
 * Sets the view model's fileUpload to Loading. It has the shape of a flow start action that
 * receives the collector.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import kotlinx.coroutines.flow.FlowCollector

class FileUploadStart(private val viewModel: HomeApiViewModel) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        viewModel.fileUpload = DataResponse.Loading
    }
}
