/*
 * Adapts a span function that also takes the item into the two-argument form a lazy grid calls,
 * looking up the item in items by index.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class SearchViewInfoItemSpan(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<Any?>
) :
    (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * p1 passes through unchanged, while p2 serves as the index into items.
     */
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int) = span(p1, p2, items[p2])
}
