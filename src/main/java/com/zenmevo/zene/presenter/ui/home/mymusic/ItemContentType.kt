/*
 * Maps a grid index to its item's content type through the captured list.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic

internal class ItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
