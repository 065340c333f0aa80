/*
 * Gives every grid item a null content type; it still reads items[index], which throws for an
 * out-of-range index.
 */
package com.zenmevo.zene.presenter.ui.home.views

import com.zenmevo.zene.domain.MusicData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class HomeViewItemsIndexedContentType(
    private val items: List<MusicData>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
