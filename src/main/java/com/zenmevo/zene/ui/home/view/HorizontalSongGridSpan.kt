/*
 * Turns a per-item span lambda into the index-based form the grid calls, applying span with the
 * given scope as receiver to items[index].
 */
package com.zenmevo.zene.ui.home.view

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class HorizontalSongGridSpan(
    val span: LazyGridItemSpanScope.(item: Any?) -> GridItemSpan,
    val items: List<*>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, items[index])
    }
}
