package com.zenmevo.zene.domain

/**
 * The signed-in user kept in DataStore; a stored "{}" decodes to a user that is not logged in.
 */
data class LoginUserData(
    var name: String? = null,
    var email: String? = null,
    var image: String? = null
) {
    fun isLogin(): Boolean = !email.isNullOrEmpty()
}
