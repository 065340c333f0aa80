package com.zenmevo.zene.presenter.ui.home.mymusic

/**
 * The index must be within the items list, or the lookup throws.
 */
internal class ItemsIndexedContentTypeLambda(private val items: List<Any?>) :
    Function1<Int, Any?> {
    // Every item shares the same (null) content type.
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
