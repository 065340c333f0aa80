package com.zenmevo.zene.data.utils

import java.net.URLEncoder

/**
 * Radio Browser addresses on a server base ("https://host", no trailing slash). Searches skip
 * broken stations and put the most clicked first.
 */
object RadioOnlineAPI {
    private const val ORDER = "hidebroken=true&order=clickcount&reverse=true"

    fun radioSearchAPI(base: String) = "$base/json/stations/search?limit=300&$ORDER"

    fun radioUUIDSearchAPI(base: String) = "$base/json/stations/byuuid"

    fun searchRadioNameAPI(base: String, q: String) =
        "$base/json/stations/search?name=${URLEncoder.encode(q.trim(), "UTF-8")}&limit=100&$ORDER"
}
