/*
 * Models a load result as loading, empty, one successful item, or an error with its cause.
 */
package com.zenmevo.zene.data

sealed class DataResponse<out T> {
    data object Loading : DataResponse<Nothing>()
    data object Empty : DataResponse<Nothing>()
    data class Success<T>(val item: T) : DataResponse<T>()
    data class Error(val throwable: Throwable) : DataResponse<Nothing>()
}
