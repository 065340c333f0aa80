/*
 * Returns the supplied key function's result for the item at a given index.
 */
package com.zenmevo.zene.ui.home.view

class ArtistsGridItemKey(
    private val key: (item: Any) -> Any, private val items: List<Any>
) : (Int) -> Any {

    override fun invoke(index: Int) = key(items[index])
}
