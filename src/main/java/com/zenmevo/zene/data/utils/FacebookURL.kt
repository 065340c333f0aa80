package com.zenmevo.zene.data.utils

object FacebookURL {
    /**
     * The artist's page address, from the name without spaces, e.g. "Taylor Swift" gives
     * https://www.facebook.com/taylorswift.
     */
    fun facebookPage(artistName: String) =
        "https://www.facebook.com/${artistName.trim().lowercase().replace(" ", "")}"
}
