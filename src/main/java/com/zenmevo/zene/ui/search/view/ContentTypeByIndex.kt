package com.zenmevo.zene.ui.search.view

/**
 * Resolves the content type of the item at the given index.
 */
internal class ContentTypeByIndex(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * A null content type is allowed; an index outside items throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
