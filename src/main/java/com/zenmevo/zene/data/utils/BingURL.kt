/*
 * Builds Bing search addresses from an artist name. Each builder trims and lowercases the name and
 * turns every space into a plus sign, so " The Band" becomes the+band before the query suffix is
 * added.
 */
package com.zenmevo.zene.data.utils

object BingURL {
    const val BING_SEARCH = "https://www.bing.com/videos/search?q="

    fun bingOfficialAccountSearch(artists: String): String {
        val name = artists.trim().lowercase().replace(" ", "+")
        return "https://www.bing.com/search?q=$name+official+social+account"
    }

    fun bingNewsSearch(artists: String): String {
        val name = artists.trim().lowercase().replace(" ", "+")
        return "https://www.bing.com/news/search?q=$name&FORM=PTFTNR"
    }

    fun bingAccountSearch(artists: String): String {
        val name = artists.trim().lowercase().replace(" ", "+")
        return "https://www.bing.com/search?q=$name+official+account"
    }
}
