/*
 * Contract for collecting a pinned artist's data, returned untyped as Any.
 */
package com.zenmevo.zene.data.onlinesongs.jsoupscrap.social

import com.zenmevo.zene.data.db.artistspin.PinnedArtistsEntity

interface SocialMediaScrapsImplInterface {
    suspend fun getAllArtistsData(artist: PinnedArtistsEntity): Any
}
