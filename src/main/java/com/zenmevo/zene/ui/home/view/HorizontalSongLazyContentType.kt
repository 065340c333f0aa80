/*
 * Turns a per-item contentType lambda into an index-based one by applying it to items[index].
 */
package com.zenmevo.zene.ui.home.view

class HorizontalSongLazyContentType(
    val contentType: ((item: Any?) -> Any?),
    val items: List<*>
): Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
