/*
 * Adapts a per-string content-type lambda to the grid's index form by reading items[index].
 */
package com.zenmevo.zene.presenter.ui.home.views

class ItemContentTypeFunction(
    private val contentType: (String) -> Any?,
    private val items: List<String>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
