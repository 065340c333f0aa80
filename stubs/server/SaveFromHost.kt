package com.zenmevo.zene.server

/**
 * The audio-link resolver: api.savefrom.net ("/api/convert?url=<watch page URL>": the media files
 * of a catalogue song; 404 for any other video) and its file host media.savefrom.net
 * ("/audio/<id>.wav": the song's audio). Its Instagram paths are answered by InstagramHost.
 */
object SaveFromHost : Host {
    override val names = listOf("api.savefrom.net", "media.savefrom.net")

    override fun answer(call: Call): Reply? = when {
        call.host == "api.savefrom.net" && call.path.startsWith("/instagram/") -> InstagramHost.saveFrom(call)
        call.host == "api.savefrom.net" && call.path == "/api/convert" -> {
            val id = Call.parseQuery(call.query["url"].orEmpty().substringAfter("?", ""))["v"]
            val song = call.catalogue.song(id)
            if (song == null) Reply.json(Json.obj("error" to "video not found"), 404)
            else Reply.json(
                Json.obj(
                    "id" to song.id,
                    "url" to listOf(
                        Json.obj("url" to "https://media.savefrom.net/audio/${song.id}.wav", "type" to "wav", "quality" to "128", "audio" to true),
                    )
                )
            )
        }
        call.host == "media.savefrom.net" && call.path.startsWith("/audio/") -> {
            val id = call.path.removePrefix("/audio/").substringBeforeLast(".")
            if (call.catalogue.song(id) == null) null else Audio.reply(id)
        }
        else -> null
    }
}
