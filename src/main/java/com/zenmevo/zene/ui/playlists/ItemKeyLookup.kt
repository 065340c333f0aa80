/*
 * Turns a per-item key function into a lookup by grid index.
 */
package com.zenmevo.zene.ui.playlists

class ItemKeyLookup(private val key: (item: Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
