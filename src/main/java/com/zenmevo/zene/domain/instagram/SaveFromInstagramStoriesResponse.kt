package com.zenmevo.zene.domain.instagram

/**
 * The SaveFrom Instagram stories of one user.
 */
data class SaveFromInstagramStoriesResponse(val result: List<Result>) {
    /**
     * One story: its id, when it was posted (epoch seconds), and its image or video address.
     */
    data class Result(val pk: String?, val taken_at: Long?, val image: String?, val video: String?)
}
