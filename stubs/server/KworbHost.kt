package com.zenmevo.zene.server

/**
 * kworb.net's chart of artists by monthly listeners (/spotify/listeners.html): the catalogue's
 * artists, most "listeners" first.
 */
object KworbHost : Host {
    override val names = listOf("kworb.net")

    override fun answer(call: Call): Reply? {
        // Only this one page is served; kworb.net's other chart pages get 404 here.
        if (call.path != "/spotify/listeners.html") return null
        val c = call.catalogue
        val rows = c.artists.sortedByDescending { c.info(it).str("listeners").toLongOrNull() ?: 0 }.mapIndexed { i, a ->
            "<tr><td>${i + 1}</td><td class=\"text\"><div><a href=\"../artist/${a.id}.html\">${escapeHtml(a.name)}</a></div></td>" +
                "<td>${c.info(a).str("listeners")}</td></tr>"
        }.joinToString("")
        return Reply.html("<html><body><table id=\"table\"><thead><tr><th>Pos</th><th>Artist</th><th>Listeners</th></tr></thead><tbody>$rows</tbody></table></body></html>")
    }
}
