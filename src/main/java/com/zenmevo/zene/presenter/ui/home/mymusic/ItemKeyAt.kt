/*
 * Looks up the item at an index and returns its computed key.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic

class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
