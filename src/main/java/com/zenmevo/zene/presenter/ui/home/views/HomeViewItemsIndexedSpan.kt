/*
 * Adapts a span function that needs the item itself to the grid's two-argument span callback,
 * looking up items[index] and forwarding scope, index and item unchanged.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.zenmevo.zene.domain.MusicData
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class HomeViewItemsIndexedSpan(
    private val span: (LazyGridItemSpanScope, Int, MusicData) -> GridItemSpan,
    private val items: List<MusicData>
) : Lambda<GridItemSpan>(2), Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span.invoke(scope, index, items[index])
    }
}
