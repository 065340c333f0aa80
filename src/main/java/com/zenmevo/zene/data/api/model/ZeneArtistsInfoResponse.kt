/*
 * Holds an artist's profile (description, images, radio ID, social links and top songs), with
 * every field nullable, and turns the follower count into a short display string.
 */
package com.zenmevo.zene.data.api.model

import java.util.Locale

data class ZeneArtistsInfoResponse(
    val desc: String?,
    val followers: Int?,
    val img: List<String>?,
    val name: String?,
    val radioID: String?,
    val socialMedia: List<SocialMedia?>?,
    val topSongs: List<ZeneMusicDataItems?>?
) {
    data class SocialMedia(
        val network: String?,
        val title: String?,
        val url: String?,
        val username: String?
    )

    /**
     * A null count is treated as 0 and the thresholds are checked from largest down: 1,500,000
     * gives "1.5M", 1,500 gives "1.5K", and 999 gives "999"; the decimal separator follows the
     * default locale.
     */
    fun followers(): String = if ((followers ?: 0) >= 1_000_000) {
        String.format(Locale.getDefault(), "%.1fM", (followers ?: 0) / 1_000_000.0)
    } else if ((followers ?: 0) >= 1_000) {
        String.format(Locale.getDefault(), "%.1fK", (followers ?: 0) / 1_000.0)
    } else {
        (followers ?: 0).toString()
    }
}
