/*
 * Lets a per-item content-type function be called with an index, by applying it to items[index].
 */
package com.zenmevo.zene.presenter.ui.home.views

class ItemsContentTypeFunction(
    val contentType: (Any?) -> Any?,
    val items: Array<out Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
