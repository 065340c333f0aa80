package com.zenmevo.zene.server

/**
 * Radio Browser (at1.api.radio-browser.info): the stations of the catalogue's "radios" by country
 * code and name ("/json/stations/search"), or by uuids ("/json/stations/byuuid?uuids=a,b"). Their
 * streams (streams.radio.example/<name>.wav) are generated audio.
 */
object RadioHost : Host {
    override val names = listOf("at1.api.radio-browser.info", "streams.radio.example")

    override fun answer(call: Call): Reply? {
        if (call.host == "streams.radio.example") return Audio.reply(call.path)
        val radios = call.catalogue.objects("radios")
        return when (call.path) {
            "/json/stations/search" -> {
                val cc = call.query["countrycode"]
                val name = call.query["name"]
                Reply.json(radios.filter { r ->
                    (cc == null || r.str("countrycode").equals(cc, true)) &&
                        (name == null || r.str("name").contains(name, true))
                }.take(call.query["limit"]?.toIntOrNull() ?: 100000))
            }
            "/json/stations/byuuid" -> {
                val uuids = call.query["uuids"].orEmpty().split(",").map { it.trim() }
                Reply.json(radios.filter { it.str("stationuuid") in uuids })
            }
            else -> null
        }
    }
}
