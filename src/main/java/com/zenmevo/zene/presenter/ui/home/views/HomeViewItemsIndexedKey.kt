/*
 * Supplies the grid's key for an index by passing that index and its list element to the caller's
 * key function.
 */
package com.zenmevo.zene.presenter.ui.home.views

import com.zenmevo.zene.domain.MusicData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class HomeViewItemsIndexedKey(
    private val key: (index: Int, item: MusicData) -> Any,
    private val items: List<MusicData>
) : Lambda<Any>(1), Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
