/*
 * Follows contents.twoColumnWatchNextResults.results.results.contents, where any section may carry
 * a merchandiseShelfRenderer. merchandise() flattens the items of every shelf, drops entries
 * without an item renderer, and maps each to a MerchandiseItems, taking the widest thumbnail and
 * the button's url as the shop link. Every field defaults to null, so a missing level anywhere on
 * the path just yields an empty list.
 */
package com.zenmevo.zene.domain.yt

/**
 * YouTube (web) watch-page answer ("next"), read only for its merchandise shelf.
 */
data class YoutubeNextResponse(val contents: Contents? = null) {
    data class Contents(val twoColumnWatchNextResults: WatchNextResults? = null)
    data class WatchNextResults(val results: Results? = null)
    data class Results(val results: Section? = null)
    data class Section(val contents: List<Item?>? = null)
    data class Item(val merchandiseShelfRenderer: MerchandiseShelfRenderer? = null)
    data class MerchandiseShelfRenderer(val items: List<ShelfItem?>? = null)
    data class ShelfItem(val merchandiseItemRenderer: MerchandiseItemRenderer? = null)

    data class MerchandiseItemRenderer(
        val title: String? = null,
        val price: String? = null,
        val vendorName: String? = null,
        val thumbnail: Thumbnails? = null,
        val buttonCommand: ButtonCommand? = null,
    ) {
        data class ButtonCommand(val urlEndpoint: UrlEndpoint? = null)
        data class UrlEndpoint(val url: String? = null)
    }

    /** Every item of the merchandise shelves. */
    fun merchandise(): List<MerchandiseItems> =
        contents?.twoColumnWatchNextResults?.results?.results?.contents.orEmpty()
            .flatMap { it?.merchandiseShelfRenderer?.items.orEmpty() }
            .mapNotNull { it?.merchandiseItemRenderer }
            .map {
                // vendorName becomes vendor and buttonCommand.urlEndpoint.url becomes url; a
                // missing thumbnail or button leaves those fields null rather than dropping the
                // item.
                MerchandiseItems(
                    it.title, it.price, it.vendorName, it.thumbnail?.thumbnailURL(),
                    it.buttonCommand?.urlEndpoint?.url
                )
            }
}
