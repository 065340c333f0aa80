package com.zenmevo.zene.server

import java.net.InetAddress

/**
 * The IP lookups: ip-api.com ("/json": where the caller is, from the catalogue's "places", each an
 * address or an IPv4 range "a.b.c.d/n") and checkip.amazonaws.com ("/": the caller's address).
 */
object IpHost : Host {
    override val names = listOf("ip-api.com", "checkip.amazonaws.com")

    override fun answer(call: Call): Reply? = when {
        call.host == "checkip.amazonaws.com" && call.path == "/" -> Reply.text(call.callerIp + "\n")
        call.host == "ip-api.com" && call.path == "/json" -> {
            val place = call.catalogue.section("places")?.asJsonArray?.map { it.asJsonObject }
                ?.firstOrNull { inRange(call.callerIp, it.str("ip")) }
            // Any address not listed in places gets the fail answer, where ip-api.com would locate
            // a public address.
            Reply.json(
                if (place == null) Json.obj("status" to "fail", "message" to "reserved range", "query" to call.callerIp)
                else place.deepCopy().apply {
                    remove("ip")
                    addProperty("status", "success")
                    addProperty("query", call.callerIp)
                }
            )
        }
        else -> null
    }

    private fun inRange(ip: String, range: String): Boolean {
        val bits = range.substringAfter("/", "32").toInt()
        val a = InetAddress.getByName(ip).address
        val b = InetAddress.getByName(range.substringBefore("/")).address
        if (a.size != b.size) return false
        return (0 until bits).all { i -> (a[i / 8].toInt() shr (7 - i % 8) and 1) == (b[i / 8].toInt() shr (7 - i % 8) and 1) }
    }
}

