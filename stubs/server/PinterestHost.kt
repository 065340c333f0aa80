package com.zenmevo.zene.server

import com.google.gson.JsonObject

/**
 * Pinterest pin search (www.pinterest.com/resource/BaseSearchResource/get/?data={"options":
 * {"query":...}}): four pins of the artist named in the query; pictures on i.pinimg.com.
 */
object PinterestHost : Host {
    override val names = listOf("www.pinterest.com", "i.pinimg.com")

    override fun answer(call: Call): Reply? {
        if (call.host == "i.pinimg.com") return ImageHost.answer(call)
        if (call.path != "/resource/BaseSearchResource/get/") return null
        val data = Json.gson.fromJson(call.query["data"] ?: "{}", JsonObject::class.java)
        val query = data?.getAsJsonObject("options")?.str("query")
        val artist = call.catalogue.artistIn(query)
        // Any query naming a catalogue artist gets the same four pins and any other query none,
        // unlike Pinterest's search.
        val pins = if (artist == null) emptyList() else (1..4).map {
            Json.obj("id" to "${artist.id}$it", "images" to Json.obj("orig" to Json.obj(
                "url" to "https://i.pinimg.com/originals/${artist.id}-$it.jpg", "width" to 736, "height" to 1104,
            )))
        }
        return Reply.json(Json.obj("resource_response" to Json.obj("status" to "success", "data" to Json.obj("results" to pins))))
    }
}
