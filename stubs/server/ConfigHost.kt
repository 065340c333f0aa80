package com.zenmevo.zene.server

/**
 * The app's own config server: the API keys of the outside services, and the "our other apps"
 * list, both from the catalogue's "config" section.
 */
object ConfigHost : Host {
    override val names = listOf("api.music-app.example")

    override fun answer(call: Call): Reply? {
        val config = call.catalogue.section("config")?.asJsonObject ?: return null
        return when (call.path) {
            "/config/keys" -> Reply.json(config.get("keys"))
            "/config/apps" -> Reply.json(config.get("apps"))
            else -> null
        }
    }
}
