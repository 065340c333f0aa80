package com.zenmevo.zene.server

import java.util.concurrent.ConcurrentHashMap

/**
 * The upload host: "POST /upload" (multipart, one file part) keeps the file and answers its
 * address, which "GET /files/<n>/<name>" serves back.
 */
object UploadHost : Host {
    override val names = listOf("upload.music-app.example")
    private val files = ConcurrentHashMap<String, Pair<String, ByteArray>>()

    override fun answer(call: Call): Reply? = when {
        call.method == "POST" && call.path == "/upload" -> {
            val part = multipartFile(call) ?: return Reply.json(Json.obj("error" to "no file"), 400)
            val path = "/files/${files.size + 1}/${part.first}"
            files[path] = part.second to part.third
            Reply.json(Json.obj("url" to "https://upload.music-app.example$path"))
        }
        call.method == "GET" -> files[call.path]?.let { Reply(200, it.first, it.second) }
        else -> null
    }

    /** The first part with a file name: (name, content type, bytes). */
    private fun multipartFile(call: Call): Triple<String, String, ByteArray>? {
        val boundary = call.headers["content-type"]?.substringAfter("boundary=", "")?.trim('"')
            ?.takeIf { it.isNotEmpty() } ?: return null
        val text = String(call.bytes, Charsets.ISO_8859_1)
        return text.split("--$boundary").firstNotNullOfOrNull { part ->
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@firstNotNullOfOrNull null
            val type = Regex("(?i)content-type: *(\\S+)").find(head)?.groupValues?.get(1) ?: "application/octet-stream"
            Triple(name, type, part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }
}
