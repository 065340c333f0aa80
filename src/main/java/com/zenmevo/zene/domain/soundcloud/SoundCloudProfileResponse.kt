package com.zenmevo.zene.domain.soundcloud

/**
 * SoundCloud users/{id}/web-profiles: the links a user lists on the profile.
 */
class SoundCloudProfileResponse : ArrayList<SoundCloudProfileResponseItem>()
