/*
 * Turns a per-item key lambda into a lookup by index; an index outside the list throws.
 */
package com.zenmevo.zene.presenter.ui.home.views

private class ItemKeyProvider(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
