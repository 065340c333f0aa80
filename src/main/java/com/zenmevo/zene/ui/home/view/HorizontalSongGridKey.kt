/*
 * Turns a per-item key lambda into an index-based one by applying key to items[index].
 */
package com.zenmevo.zene.ui.home.view

class HorizontalSongGridKey(
    val key: (item: Any?) -> Any,
    val items: List<*>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
