package com.zenmevo.zene.domain

/**
 * The account shown in the My Music header; a stored "{}" decodes to an all-null value.
 */
data class UserAuthData(
    val name: String? = null,
    val email: String? = null,
    val image: String? = null
)
