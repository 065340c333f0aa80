/*
 * Wraps a status string, and isSuccess matches "success" regardless of letter case.
 */
package com.zenmevo.zene.data.api.model

data class ZeneBooleanResponse(
    val status: String
) {

    fun isSuccess() = status.lowercase() == "success"

}
