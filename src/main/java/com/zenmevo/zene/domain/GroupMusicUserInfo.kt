package com.zenmevo.zene.domain

/**
 * A member of the song party, as the party server hands it on: the member's signed-in user
 * (LoginUserData) with its email as the key.
 */
data class GroupMusicUserInfo(
    val name: String = "",
    val email: String = "",
    val image: String? = null
)
