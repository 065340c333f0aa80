/*
 * Stores an upload result on the view model's fileUpload: Success holding the string, or Error
 * when the response is null.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse

class FileUploadCollect(private val viewModel: HomeApiViewModel) : suspend (String?) -> Unit {
    override suspend fun invoke(response: String?) {
        viewModel.fileUpload = if (response == null) {
            DataResponse.Error(Exception(""))
        } else {
            DataResponse.Success(response)
        }
    }
}
