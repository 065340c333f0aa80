package com.zenmevo.zene.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/**
 * The replacement server: stands in for every outside host the app calls. The app, with the
 * system property "zene.server.url" set to [url], sends "https://host/path?q" here as
 * "/host/path?q" (di.RetrofitAPIModule.serverUrl); the first path segment picks the [Host] that
 * answers (the list is in Hosts.kt). Every answer is computed from the request and the
 * [Catalogue] (stubs/server/catalogue.json).
 *
 * Tests: `ReplacementServer.startForTests()` (one per JVM, on a free loopback port; sets the
 * property). By hand: `main` with an optional port.
 */
class ReplacementServer(val catalogue: Catalogue = Catalogue.load()) {
    private lateinit var http: HttpServer
    private val hosts: Map<String, Host> = HOSTS.flatMap { h -> h.names.map { it to h } }.toMap()

    val url: String get() = "http://127.0.0.1:${http.address.port}"

    fun start(port: Int = 0): ReplacementServer {
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.executor = Executors.newCachedThreadPool { Thread(it, "replacement-server").apply { isDaemon = true } }
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val call = Call.of(exchange, this)
            hosts[call.host]?.answer(call) ?: Reply.notFound()
        } catch (e: Exception) {
            Reply.text("${e::class.simpleName}: ${e.message}", 500)
        }
        exchange.responseHeaders.add("Content-Type", reply.type)
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        val head = exchange.requestMethod == "HEAD"
        exchange.sendResponseHeaders(reply.status, if (head || reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (!head && reply.body.isNotEmpty()) exchange.responseBody.write(reply.body)
    }

    companion object {
        const val PROPERTY = "zene.server.url"

        @Volatile
        private var shared: ReplacementServer? = null

        /** The one server of this JVM (started on first call), with the app's setting pointing at it. */
        @JvmStatic
        @Synchronized
        fun startForTests(): ReplacementServer = shared ?: ReplacementServer().start().also {
            shared = it
            System.setProperty(PROPERTY, it.url)
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = ReplacementServer().start(args.firstOrNull()?.toInt() ?: 8080)
            println("Replacement server at ${server.url} (start the app with -D$PROPERTY=${server.url})")
        }
    }
}

/**
 * One request: [host] is the real host (first path segment), [path] the rest from "/", [query]
 * the decoded parameters, [body] the request body as text ([bytes] raw).
 */
class Call(
    val method: String,
    val host: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val bytes: ByteArray,
    val callerIp: String,
    val server: ReplacementServer,
) {
    val body: String get() = String(bytes)
    val catalogue: Catalogue get() = server.catalogue

    companion object {
        fun of(exchange: HttpExchange, server: ReplacementServer): Call {
            val uri = exchange.requestURI
            val parts = uri.rawPath.removePrefix("/").split("/", limit = 2)
            return Call(
                exchange.requestMethod,
                parts[0],
                "/" + URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8"),
                parseQuery(uri.rawQuery),
                exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.first() },
                exchange.requestBody.readBytes(),
                exchange.remoteAddress.address.hostAddress,
                server,
            )
        }

        fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split("&")
            .filter { it.isNotEmpty() }
            .associate {
                URLDecoder.decode(it.substringBefore("="), "UTF-8") to
                    URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
            }
    }
}

class Reply(
    val status: Int,
    val type: String,
    val body: ByteArray,
    val headers: Map<String, String> = emptyMap(),
) {
    companion object {
        fun json(value: Any?, status: Int = 200) =
            Reply(status, "application/json; charset=utf-8", Json.gson.toJson(value).toByteArray())

        fun text(text: String, status: Int = 200, type: String = "text/plain; charset=utf-8") =
            Reply(status, type, text.toByteArray())

        fun html(html: String) = text(html, type = "text/html; charset=utf-8")

        fun notFound() = text("Not Found", 404)
    }
}

/**
 * The answers of one outside host (or of a few that belong together). Each host has its own file;
 * Hosts.kt lists them.
 */
interface Host {
    /** The real host names, as the app's URLs spell them. */
    val names: List<String>

    /** The answer, or null for "404 Not Found". */
    fun answer(call: Call): Reply?
}

/** The catalogue file; stubs/server/catalogue.json unless the property "zene.server.catalogue" names another. */
internal fun catalogueFile(): File =
    File(System.getProperty("zene.server.catalogue") ?: "stubs/server/catalogue.json")
