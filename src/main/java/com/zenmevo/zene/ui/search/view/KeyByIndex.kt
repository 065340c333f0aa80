package com.zenmevo.zene.ui.search.view

/**
 * Resolves the key of the item at the given index.
 */
internal class KeyByIndex(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * An index outside items throws IndexOutOfBoundsException instead of yielding a key.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
