package com.zenmevo.zene.server

/**
 * Billboard's Hot 100 page (www.billboard.com/charts/hot-100/): the catalogue's songs in order,
 * each row a title with its artists credit next to it.
 */
object BillboardHost : Host {
    override val names = listOf("www.billboard.com")

    override fun answer(call: Call): Reply? {
        if (call.path != "/charts/hot-100/") return null
        val c = call.catalogue
        val rows = c.songs.joinToString("") { s ->
            "<div class=\"o-chart-results-list-row-container\"><ul class=\"o-chart-results-list-row\">" +
                "<li class=\"o-chart-results-list__item\"><h3 id=\"title-of-a-story\" class=\"c-title\">${escapeHtml(s.name)}</h3>" +
                "<span class=\"c-label\">${escapeHtml(c.artistNames(s))}</span></li></ul></div>"
        }
        return Reply.html("<html><body><h1>Billboard Hot 100</h1>$rows</body></html>")
    }
}
