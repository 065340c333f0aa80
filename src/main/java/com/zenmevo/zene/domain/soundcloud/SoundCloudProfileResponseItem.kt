/*
 * One entry of SoundCloudProfileResponse; network, title, url and username may each be null.
 */
package com.zenmevo.zene.domain.soundcloud

data class SoundCloudProfileResponseItem(
    val network: String?, val title: String?, val url: String?, val username: String?
)
