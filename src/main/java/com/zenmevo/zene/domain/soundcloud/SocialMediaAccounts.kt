/*
 * Value holder pairing an Int icon with a name and a check string.
 */
package com.zenmevo.zene.domain.soundcloud

data class SocialMediaAccounts(val icon: Int, val name: String, val check: String)
