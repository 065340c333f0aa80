/*
 * Turns a per-item content-type function into a lookup by grid index over the stored items.
 */
package com.zenmevo.zene.ui.playlists

class ItemContentTypeLookup(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
