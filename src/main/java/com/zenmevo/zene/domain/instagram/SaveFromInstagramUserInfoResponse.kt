package com.zenmevo.zene.domain.instagram

/**
 * The SaveFrom Instagram user lookup; pk is the numeric user id the stories call takes.
 */
data class SaveFromInstagramUserInfoResponse(val result: Result?) {
    data class Result(val user: User?)
    data class User(val pk: Long?, val username: String?)
}
