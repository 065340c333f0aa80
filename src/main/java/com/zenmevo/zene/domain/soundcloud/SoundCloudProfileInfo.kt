/*
 * Combines a list of profile link items with a follower count that may be null.
 */
package com.zenmevo.zene.domain.soundcloud

data class SoundCloudProfileInfo(
    val social: List<SoundCloudProfileResponseItem>, val followersCount: Int?
)
