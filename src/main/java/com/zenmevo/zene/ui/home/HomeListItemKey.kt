/*
 * Turns a per-item key function into an index-based key lookup over items.
 */
package com.zenmevo.zene.ui.home

class HomeListItemKey(private val key: (item: Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
