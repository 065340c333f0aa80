/*
 * Handles a failed upload by showing the throwable's message as a toast, if there is one, and then
 * setting fileUpload to Error.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.presenter.util.UiUtils
import kotlinx.coroutines.flow.FlowCollector

class FileUploadError(private val viewModel: HomeApiViewModel) : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, e: Throwable) {
        e.message?.let { UiUtils.toast(it) }
        viewModel.fileUpload = DataResponse.Error(e)
    }
}
