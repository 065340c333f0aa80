package com.zenmevo.zene.domain.yt

/**
 * One item of the merchandise shelf that YouTube shows under an artist's video: its name, price
 * text (e.g. "$30.00"), seller, picture and the shop page it links to.
 */
data class MerchandiseItems(
    val title: String?,
    val price: String?,
    val vendor: String?,
    val thumbnail: String?,
    val url: String?,
)
