/*
 * Turns an (index, item) key function into an index-only one by reading items at that index.
 */
package com.zenmevo.zene.presenter.ui.home.views

class SearchViewInfoItemKey(private val key: (Int, Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {
    override fun invoke(p1: Int): Any = key(p1, items[p1])
}
