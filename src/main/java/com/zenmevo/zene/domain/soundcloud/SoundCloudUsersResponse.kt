package com.zenmevo.zene.domain.soundcloud

/**
 * SoundCloud search/users: the users found, best match first.
 */
data class SoundCloudUsersResponse(val collection: List<User?>?) {
    data class User(val id: Long?, val username: String?, val followers_count: Int?)
}
