/*
 * Turns a key function that takes an index and an item into a lookup by index alone, fetching the
 * item from items first.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic

internal class ItemsIndexedKeyLambda(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
