/*
 * Lets a per-item key function be called with an index, by reading items[index] first.
 */
package com.zenmevo.zene.presenter.ui.home.views

class ItemsKeyFunction(
    val key: (Any?) -> Any?,
    val items: Array<out Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
