/*
 * Returns the supplied function's content type for the list item at a given index.
 */
package com.zenmevo.zene.ui.home.view

class ArtistsListItemContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int) =
        contentType(items[index])

}
