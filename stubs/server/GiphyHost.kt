package com.zenmevo.zene.server

/**
 * Giphy (api.giphy.com/v1/gifs/search?api_key=&q=): the catalogue's "gifs" that have a tag among
 * the words of q; the pictures come from i.giphy.com/<id>.gif.
 */
object GiphyHost : Host {
    override val names = listOf("api.giphy.com", "i.giphy.com")

    override fun answer(call: Call): Reply? {
        if (call.host == "i.giphy.com") return ImageHost.answer(call)
        if (call.path != "/v1/gifs/search") return null
        if (call.query["api_key"] != configKey(call, "giphy"))
            return Reply.json(Json.obj("meta" to Json.obj("status" to 401, "msg" to "No API key found in request.")), 401)
        val words = call.query["q"].orEmpty().lowercase().split(" ")
        val gifs = call.catalogue.objects("gifs").filter { g -> g.getAsJsonArray("tags").any { it.asString in words } }
        // Results carry only id and title, without the images object that Giphy gives each gif,
        // and limit and offset are ignored.
        return Reply.json(Json.obj(
            "data" to gifs.map { Json.obj("id" to it.str("id"), "title" to it.getAsJsonArray("tags").joinToString(" ") { t -> t.asString }) },
            "pagination" to Json.obj("count" to gifs.size, "offset" to 0),
        ))
    }
}
