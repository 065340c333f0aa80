/*
 * Turns a per-string key lambda into an index-based one through items[index].
 */
package com.zenmevo.zene.presenter.ui.home.views

class ItemKeyFunction(private val key: (String) -> Any, private val items: List<String>) :
    (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return key(items[p1])
    }
}
